/*
 * Supplies only the fragment_more layout to BaseFragement; initData and initView are empty, so the
 * page fetches no data and binds no views.
 */
package allen.com.rntestproject.fragment;

import allen.com.rntestproject.R;

import android.os.Bundle;

import com.jh.rate.base.BaseFragement;

public class MoreFragment extends BaseFragement {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }
}
