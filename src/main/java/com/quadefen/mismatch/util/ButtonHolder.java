/*
 * Keeps a list of MyTextButton instances so that moving, recolouring or removing them is done with
 * one call on the whole group. Buttons join the group only through addButton().
 */
package com.quadefen.mismatch.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.quadefen.mismatch.util.ui.MyTextButton;

public class ButtonHolder
{
	
	private Array<MyTextButton> array = new Array<MyTextButton>();
	
	/**
	 * Removes each non-null button, but the entries stay in the array, so later moveBy or
	 * setColors calls still reach them.
	 */
	public void remove()
	{
		for(int i = 0; i < array.size; i++)
		{
			if(array.get(i) != null)
			{
				array.get(i).remove();
			}
		}
	}
	
	public void moveBy(float x)
	{
		for(int i = 0; i < array.size; i++)
		{
			array.get(i).moveBy(x);
		}
	}
	
	public void setColors(Color buttonColor, Color textColor)
	{
		for(int i = 0; i < array.size; i++)
		{
			array.get(i).setColors(buttonColor, textColor);
		}
	}
	
	/**
	 * Returns its argument so a button can be created, added and assigned in one expression.
	 */
	public MyTextButton addButton(MyTextButton button)
	{
		array.add(button);
		return button;
	}
	
}
