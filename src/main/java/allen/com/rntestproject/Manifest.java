/*
 * Holds the permission name that CountryAdapter's receivers require of anyone sending them a
 * broadcast.
 */
package allen.com.rntestproject;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.hl.qd531.permission.JPUSH_MESSAGE";
  }
}
