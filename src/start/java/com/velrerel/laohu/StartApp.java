package com.velrerel.laohu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.velrerel.laohu.server.SunsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as Android would, under Robolectric: the replacement server up, the
 * Application from the manifest created, the manifest's launcher activity started and then every
 * activity the app itself starts, until it starts no more. Prints each screen it reaches and saves
 * a screenshot of it to target/screens/. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** How long a screen may stay without starting another before the run ends. */
	private static final long QUIET_MILLIS = 8000;
	private static final int MAX_SCREENS = 20;

	@Test
	public void start() throws Exception {
		SunsServer.startOnce();
		Thread.setDefaultUncaughtExceptionHandler(null);
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("[start] application " + app.getClass().getName() + " created");
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		File screens = new File("target/screens");
		screens.mkdirs();
		for (int i = 1; next != null && i <= MAX_SCREENS; i++) {
			String name = next.getComponent().getClassName();
			Class<? extends Activity> type;
			try {
				type = Class.forName(name).asSubclass(Activity.class);
			} catch (ClassNotFoundException e) {
				System.out.println("[start] " + name + " is not in the build yet; the run stops here");
				return;
			}
			Activity activity = Robolectric.buildActivity(type, next).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			File shot = new File(screens, String.format("%02d_%s.png", i, type.getSimpleName()));
			screenshot(activity, shot);
			System.out.println("[start] screen " + i + ": " + name + (activity.isFinishing() ? " (finished)" : "") + " -> " + shot);
			next = waitForNextActivity(app);
		}
		System.out.println("[start] no further screen was started");
	}

	private static Intent waitForNextActivity(Application app) throws InterruptedException {
		long end = System.currentTimeMillis() + QUIET_MILLIS;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	private static void screenshot(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		int width = Math.max(root.getWidth(), 1);
		int height = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
