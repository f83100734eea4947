package allen.com.rntestproject;

import allen.com.rntestproject.fragment.HomeFragment;
import allen.com.rntestproject.fragment.NewsFragment;

import api.StandInServer;

import org.junit.rules.ExternalResource;

/** Starts the stand-in server for each test and points the rate and news settings at it. */
public class StandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Exception {
        server = new StandInServer();
        HomeFragment.baseUrl = server.url();
        NewsFragment.baseUrl = server.url();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
