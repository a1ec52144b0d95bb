/*
 * Opens the main screen through a real login with openMainScreen, then taps bottom tabs and waits
 * for each tab's fragment. It also opens the side menu and one of its rows, and checks that the
 * chat new-message receiver is registered once and removed on destroy. The other test taps the
 * second tab for a user with no signed team and follows the sign dialog.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.velrerel.laohu.R;
import com.velrerel.laohu.community.CommunityFragment;
import com.velrerel.laohu.community.DoctorTeamFragment;
import com.velrerel.laohu.community.HomeFragment;

import org.junit.Test;

/** The main screen's tabs, side menu and signed-team check (a signed team: community/SignedTeamsTest). */
public class MainScreenTest extends MainScreenTestBase {

	private void tap(int tabId, Class<?> fragment) {
		main.findViewById(tabId).performClick();
		// Waits until the container holds a fragment of the given class, since the swap may land
		// after the click returns.
		idleUntil(fragment.getSimpleName(), () -> fragment.isInstance(shownFragment()));
	}

	@Test
	public void tabsSwapTheirFragmentsAndTheMenuOpensItsScreens() {
		openMainScreen();
		tap(R.id.main_bottom_bar_04, CommunityFragment.class);
		assertTrue(main.findViewById(R.id.main_bottom_bar_04).isSelected());
		tap(R.id.main_bottom_bar_03, DoctorTeamFragment.class);
		assertTrue(main.findViewById(R.id.main_bottom_bar_03).isSelected());
		tap(R.id.main_bottom_bar_01, HomeFragment.class);
		assertTrue(main.findViewById(R.id.main_bottom_bar_01).isSelected());
		// The home asks for the free consultation each time it is shown, and opens it again.
		next(FreeConsultationActivity.class);

		View menuRow = main.findViewById(R.id.my_set);
		main.findViewById(R.id.left_menu_button).performClick();
		// The menu row counts as shown only once the side menu is open.
		assertTrue(menuRow.isShown());
		menuRow.performClick();
		next(LeftMenuMySetActivity.class);
		String chatMessage = EMChatManager.getInstance().getNewMessageBroadcastAction();
		// The main screen registers exactly one receiver for the chat new-message action while it
		// lives, and none remains after destroy.
		assertEquals(1, receivers(chatMessage));
		destroy(main);
		assertEquals(0, receivers(chatMessage));
	}

	@Test
	public void withoutASignedTeamTheSecondTabAsksToSignOne() {
		openMainScreen();
		main.findViewById(R.id.main_bottom_bar_02).performClick();
		// latestDialog returns only dialogs belonging to this test's main screen, so a dialog left
		// over from an earlier test is not picked up.
		idleUntil("the sign dialog", () -> latestDialog() instanceof AlertDialog);
		TextView sign = latestDialog().findViewById(R.id.dialog_confirm_content);
		assertEquals("去签约", sign.getText().toString());
		sign.performClick();
		next(SunteamActivity.class);
	}
}
