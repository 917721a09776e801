/*
 * Checks CheckPermission's four permission queries and its storage request on Robolectric's
 * application, where no permission is held until the test grants it. Each query turns true only
 * after grantPermissions. Stroage asks the activity for only the storage permissions still
 * missing, using request code 1, and makes no request when both are held.
 */
package com.pelnolin.fakegps.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.pelnolin.fakegps.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CheckPermissionTest {
    /**
     * Grants on this application last for the whole test, so each call of storageRequestWith adds
     * to the grants made before it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checksAnswerTrueOnlyOnceGranted() {
        assertFalse(CheckPermission.checkPermissionForReadExtertalStorage(app));
        assertFalse(CheckPermission.checkPermissionForWriteExtertalStorage(app));
        assertFalse(CheckPermission.checkPermissionLoactionFine(app));
        assertFalse(CheckPermission.checkPermissionLoactionCoarse(app));
        // All four permissions are granted in one call, and each query must then answer true.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(CheckPermission.checkPermissionForReadExtertalStorage(app));
        assertTrue(CheckPermission.checkPermissionForWriteExtertalStorage(app));
        assertTrue(CheckPermission.checkPermissionLoactionFine(app));
        assertTrue(CheckPermission.checkPermissionLoactionCoarse(app));
    }

    private ShadowActivity.PermissionsRequest storageRequestWith(String... granted) {
        shadowOf(app).grantPermissions(granted);
        // A fresh MainActivity for each call, so getLastRequestedPermission sees only the request
        // that Stroage made on it.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CheckPermission.Stroage(activity);
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void stroageRequestsOnlyTheStoragePermissionsNotGranted() {
        ShadowActivity.PermissionsRequest request = storageRequestWith();
        // With nothing granted, both storage permissions are requested, read before write.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        request = storageRequestWith(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The request code is 1.
        assertEquals(1, request.requestCode);

        // Write was granted by the previous call, so it must be denied again for read to be the
        // only one held.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request = storageRequestWith(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // With both held, Stroage requests nothing, so the shadow reports no request.
        assertNull(storageRequestWith(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}
