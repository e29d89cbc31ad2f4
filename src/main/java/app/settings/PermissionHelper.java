/*
 * Static hook that receives a permission request's code, names and grant results.
 */
package app.settings;

public class PermissionHelper {

	public static void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
	}

}
