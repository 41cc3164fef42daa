/*
 * Shared instance for permission checks. It returns true only when both external storage read and
 * write permissions are granted, and otherwise calls Global.permition() and returns false.
 */
package garvidor.company.agaahimaali.Component;

import android.content.Context;

public class ProviderPermission {

    private static ProviderPermission providerPermission;

    /**
     * Created lazily on first call and reused afterwards.
     */
    public static ProviderPermission instance() {
        if (providerPermission == null) {
            providerPermission = new ProviderPermission();
        }
        return providerPermission;
    }

    public boolean checkPermission(Context context) {
        if (Global.checkPermissionReadEx(context) && Global.checkPermissionWriteEx(context)) {
            return true;
        }
        Global.permition();
        return false;
    }

    public boolean checkPermissionCheckEnvoirmentHide(Context context) {
        // Because of short-circuiting, the two Global environment checks run only when
        // checkPermission has returned true.
        return checkPermission(context) && Global.checkEnvoirmentHide() && Global.checkEnvoirmentHide_encrypt();
    }
}
