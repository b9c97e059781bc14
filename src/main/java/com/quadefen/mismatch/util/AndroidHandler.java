/*
 * Platform operations the shared game code can call without knowing the platform: exit, showing or
 * hiding top and bottom banners, an interstitial, sharing, and text input with a hint and a
 * numeric flag.
 */
package com.quadefen.mismatch.util;

public interface AndroidHandler {

	public void exit();

	public void showTopBanner(boolean show);

	public void showBotBanner(boolean show);
	
	public void showInterstitial();
	
	public void share();
	
	public void androidText(final String hint, final boolean numeric);
	
	public void cancelText();
}
