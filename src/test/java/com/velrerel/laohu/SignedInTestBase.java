package com.velrerel.laohu;

import org.junit.Before;

/** Base of the tests of screens that a signed-in user reaches: seed user 1 is signed in before each test. */
public abstract class SignedInTestBase extends AppTestBase {

	@Before
	public void logIn() {
		signIn();
	}
}
