// Stand-in for the EasyImage library's DefaultCallback (not served by any registry here).
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
}
