/* Stand-in for the ad library, which can't be had here: just the members this project calls. */
package wrapper;

/** An object handed across the ad library's boundary. */
public class WrappedObject {
}
