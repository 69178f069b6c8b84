/*
 * Drives the real activities under Robolectric and checks what a user would see: toasts, finished
 * screens, saved preferences, dialogs, and a QR bitmap decoded back to text. Helpers chain
 * sign-in, MainActivity built from the intent login started, tab clicks and opened screens. await
 * idles the main looper so async HTTP replies arrive. Some tests stop the server midway to reach
 * the failure paths.
 */
package com.ixnelix.lzcode.fastwater;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnelix.lzcode.fastwater.ui.*;
import com.ixnelix.lzcode.fastwater.util.PreferencesUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.*;
import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

// Each feature from LoginActivity against the server stand-in that each test starts.
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Started in startServer and destroyed in stopServer for every test, so account changes never
	 * carry over between tests.
	 */
	private Process server;
	private BufferedReader serverOut;
	private ActivityController<MainActivity> main;

	@Before
	public void startServer() throws Exception {
		// The argument is mobile:password:balance; WaterServer makes one account from it, with
		// card number 100001 and water time 08:00.
		server = new ProcessBuilder("java", "stubs/WaterServer.java", "13800000000:123456:50").start();
		serverOut = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// Blocks until the startup line is printed, so no request goes out before the server
		// listens.
		serverOut.readLine();
	}

	@After
	public void stopServer() throws Exception {
		server.destroy();
		server.waitFor();
	}

	/**
	 * Polls up to 100 times, 50 ms apart, about 5 s in all; idling the main looper delivers the
	 * posted HTTP callbacks. On timeout it returns silently, leaving the following assertions to
	 * fail.
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(50);
		}
	}

	private String text(int id) {
		return ((TextView) main.get().findViewById(id)).getText().toString();
	}

	// fills, presses, waits until the screen closes or shows a toast
	private static Activity submit(Activity activity, int field, String value, int button) throws Exception {
		((TextView) activity.findViewById(field)).setText(value);
		// Clearing old toasts keeps one from an earlier step from ending the wait at once.
		ShadowToast.reset();
		activity.findViewById(button).performClick();
		await(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
		return activity;
	}

	private static Activity signIn(String password) throws Exception {
		Activity login = Robolectric.setupActivity(LoginActivity.class);
		((TextView) login.findViewById(R.id.mobile)).setText("13800000000");
		return submit(login, R.id.password, password, R.id.login);
	}

	private void home() throws Exception {
		// Reuses the intent LoginActivity started, so MainActivity is built as the app launches
		// it; the wait ends once the home tab shows a balance.
		main = Robolectric.buildActivity(MainActivity.class, shadowOf(signIn("123456")).getNextStartedActivity()).setup();
		await(() -> text(R.id.page1_money).length() > 0);
	}

	private void mine() throws Exception {
		home();
		main.get().findViewById(R.id.tab_mine).performClick();
		await(() -> text(R.id.water_time).length() > 0);
	}

	private Activity open(int id) throws Exception {
		main.get().findViewById(id).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		// The click only records the started intent, so the target activity is built from that
		// intent and set up by hand.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void signInIsRefusedWithAWrongPasswordElseSavesTheUser() throws Exception {
		// A wrong password keeps login open with the credentials toast; the right one finishes it
		// and stores card 100001.
		assertFalse(signIn("654321").isFinishing());
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		Activity login = signIn("123456");
		assertTrue(login.isFinishing());
		assertEquals("100001", PreferencesUtils.getString(login, "card_no"));
	}

	@Test
	public void homeShowsTheBalanceAndReloadsIt() throws Exception {
		home();
		assertEquals("50.00", text(R.id.page1_money));
		((TextView) main.get().findViewById(R.id.page1_money)).setText("");
		main.get().findViewById(R.id.page1_button).performClick();
		await(() -> text(R.id.page1_money).length() > 0);
		assertEquals("50.00", text(R.id.page1_money));
	}

	@Test
	public void webPageAndBackGoToTheSelectedFragmentFirst() throws Exception {
		mine();
		WebView webView = main.get().findViewById(R.id.webView_5);
		assertNull(shadowOf(webView).getLastLoadedUrl());
		// Faked back history lets the next back press show whether it reaches the WebView before
		// the activity.
		shadowOf(webView).setCanGoBack(true);
		main.get().onBackPressed();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		main.get().findViewById(R.id.tab_home).performClick();
		// Idles the looper once so the pending fragment replace commits before back is pressed.
		await(() -> true);
		main.get().onBackPressed();
		assertTrue(main.get().isFinishing());
	}

	@Test
	public void cardNumberChangesAndIsSharedAsQrCode() throws Exception {
		mine();
		assertEquals("100001", text(R.id.page5_carid));
		main.get().findViewById(R.id.page5_change).performClick();
		// The server gives the next card number, 100001 + 1 = 100002.
		await(() -> text(R.id.page5_carid).equals("100002"));
		ViewGroup content = (ViewGroup) open(R.id.page5_share).findViewById(android.R.id.content);
		Bitmap qr = ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
		// Reads the ImageView's pixels back and decodes them with ZXing, proving the QR holds the
		// new card_no preference.
		int[] pixels = new int[400 * 400];
		qr.getPixels(pixels, 0, 400, 0, 0, 400, 400);
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
		assertEquals("100002", new QRCodeReader().decode(image).getText());
		// With the server stopped, the same click must end in a toast with no progress dialog left
		// showing.
		stopServer();
		main.get().findViewById(R.id.page5_change).performClick();
		await(() -> ShadowToast.getLatestToast() != null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void changeWaterTimeShowsOnResume() throws Exception {
		mine();
		assertEquals("08:00", text(R.id.water_time));
		assertTrue(submit(open(R.id.page5_time), R.id.watertime, "21:30", R.id.submit).isFinishing());
		// A pause and resume must make the mine tab reload and show the new time.
		main.pause().resume();
		await(() -> text(R.id.water_time).equals("21:30"));
		assertEquals("21:30", text(R.id.water_time));
		// A stored loginPassword the server rejects must turn the next reload on resume into a
		// toast.
		PreferencesUtils.putString(main.get(), "loginPassword", "x");
		main.pause().resume();
		await(() -> ShadowToast.getLatestToast() != null);
	}

	@Test
	public void feedbackReachesTheServer() throws Exception {
		mine();
		assertTrue(submit(open(R.id.page5_pen), R.id.original_password, "too cold", R.id.push_mouth).isFinishing());
		// The server prints the text from original_password, which is bound as content, and the
		// test reads it as the next stdout line.
		assertEquals("feedback from 13800000000: too cold", serverOut.readLine());
		stopServer();
		submit(open(R.id.page5_pen), R.id.original_password, "x", R.id.push_mouth);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void changePasswordRefusesAWrongOldOneElseSavesTheNewOne() throws Exception {
		mine();
		Activity change = open(R.id.page5_change_password);
		// Only new_password is filled and original_password is left empty, so the server rejects
		// the old password.
		assertFalse(submit(change, R.id.new_password, "654321", R.id.submit).isFinishing());
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(submit(change, R.id.original_password, "123456", R.id.submit).isFinishing());
		assertEquals("654321", PreferencesUtils.getString(change, "loginPassword"));
	}

	private Activity pay() throws Exception {
		mine();
		Activity pay = open(R.id.page5_pay);
		return submit(pay, R.id.money, "20", R.id.pay);
	}

	@Test
	public void rechargeAnswersUnpaid() throws Exception {
		// The unshadowed IWXAPI returns false, so the pay screen stays open.
		assertFalse(pay().isFinishing());
	}

	@Implements(IWXAPI.class)
	public static class PaidWXAPI {
		@Implementation
		public boolean sendReq(PayReq req) {
			return true;
		}
	}

	@Test
	@Config(shadows = PaidWXAPI.class, instrumentedPackages = "com.tencent.mm.opensdk")
	public void paidRechargeReturnsOk() throws Exception {
		assertEquals(Activity.RESULT_OK, shadowOf(pay()).getResultCode());
	}
}
