/*
 * Holds score and steps in static fields, so all instances share them. The high score lives in
 * MyPreferences. get maps code 1 to the score, 2 to steps and any other code to 0.
 */
package com.quadefen.mismatch.util.ui;

import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.MyPreferences;

public class Score {

	private static int score = 0;
	private static int steps = 0;
	public static int SCORE_CODE = 1;
	public static int STEPS_CODE = 2;
	
	private PlayState ps;
	
	public Score(PlayState ps) {
		this.ps = ps;
	}
	
	public void initScore() {
		score = MyPreferences.getInt(MyPreferences.HIGH_SCORE);
	}
	
	public static void setScore(int score) {
		if(score >= 0)
			Score.score = score;
	}
	
	/**
	 * Changes the stored high score, not the score field. With a high score of 10 and val -15,
	 * nothing is written, but the refresh still runs.
	 */
	public void addScore(int val) {
		if(getHighScore() + val >= 0) {
			MyPreferences.setInt(MyPreferences.HIGH_SCORE, getHighScore() + val);
		}
		ps.refreshSteps();
	}
	
	public void addSteps(int val) {
		if(steps == 3 || steps == 4 || steps == 5 || steps != 0) {
			
		}
		// Steps 2 with val -3 is rejected and no refresh runs.
		if(steps + val >= 0) {
			steps += val;
			ps.refreshSteps();
		}
	}
	
	public void resetScore() {
		score = 0;
	}
	
	public void resetSteps() {
		steps = 0;
	}
	
	public int get(int CODE) {
		return CODE == SCORE_CODE ? score : (CODE == STEPS_CODE ? steps : 0);
	}

	public static int getScore() {
		return score;
	}
	
	public int getSteps() {
		return steps;
	}
	
	public int getHighScore() {
		return MyPreferences.getInt(MyPreferences.HIGH_SCORE);
	}
	
	/**
	 * Writes only when the current score beats the stored value.
	 */
	public void saveHighScore() {
		if(getScore() > getHighScore()) {
			MyPreferences.setInt(MyPreferences.HIGH_SCORE, getScore());
		}
	}

}
