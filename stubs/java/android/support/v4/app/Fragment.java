package android.support.v4.app;

/**
 * Stand-in: ARouter's annotation processor looks this support-library class up by name; it is
 * never used at run time.
 */
public class Fragment {
}
