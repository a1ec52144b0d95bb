package com.velrerel.laohu.community;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.activity.FreeConsultationActivity;
import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.activity.SunLifeTalkContentActivity;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.utils.JsonUtils;

import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Community tests: user 1 of the seed is signed in; the community tab is opened as the main screen
 * does. A tall screen lays out every row of the short seed lists.
 */
@Config(qualifiers = "h1600dp")
public abstract class CommunityTestBase extends SignedInTestBase {

	/** Starts the main screen, takes the free consultation its home tab opens and taps its fourth tab. */
	protected MainActivity openCommunityTab() {
		MainActivity main = start(MainActivity.class);
		next(FreeConsultationActivity.class);
		main.findViewById(R.id.main_bottom_bar_04).performClick();
		return main;
	}

	/** The channel of that name in the community tab's channel bar, once it shows. */
	protected static View channel(MainActivity main, String name) {
		idleUntil("the channel " + name, () -> withText(main.findViewById(R.id.channel_bar), name) != null);
		return withText(main.findViewById(R.id.channel_bar), name);
	}

	/** Opens a post as the forum list does, with the post as the server gives it to user 1. */
	protected SunLifeTalkContentActivity openPost(String id) {
		String[] body = new String[1];
		ApiRequests.requestForumDetail(app, id, "1", response -> body[0] = response);
		idleUntil("the post", () -> body[0] != null);
		Intent intent = new Intent(app, SunLifeTalkContentActivity.class);
		intent.putExtra("detailInfo", new ForumDetailInfo(JsonUtils.parseJsonObject(JsonUtils.getStringFromJson(body[0], "data"))));
		SunLifeTalkContentActivity post = start(SunLifeTalkContentActivity.class, intent);
		ListView replies = post.findViewById(R.id.comment);
		idleUntil("the replies", () -> replies.getAdapter().getCount() > 2);
		return post;
	}

	/** Lets the next frames draw (list rows are laid out then); returns true to sit in a condition. */
	protected static boolean drawn() {
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return true;
	}

	/** The first view under root that shows exactly this text, or null. */
	protected static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
