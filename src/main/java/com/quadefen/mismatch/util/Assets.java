/*
 * Loads every texture and the font through one static AssetManager and hands out sprites built on
 * those textures. load() creates the manager, queues the textures with loadPacks() and the font
 * generator with createFont(), then blocks in finishLoading() until all of them are ready. Each
 * getter looks its texture up by file name in that manager, so load() must have run first.
 * getSprite() picks one of three getters from an int code.
 */
package com.quadefen.mismatch.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

public class Assets
{

	/**
	 * Set by load(); every getter reads from it, so it stays null until load() has been called.
	 */
	public static AssetManager am;

	private static Class<TextureAtlas> TEXTURE_ATLAS = TextureAtlas.class;

	public static final String MenuPack = "packs/Menu.atlas";
	public static final String DeathMenuPack = "packs/DeathMenu.pack";
	
	/**
	 * Codes accepted by getSprite(); any other value makes it return null.
	 */
	public static final int LOGO = 1;
	public static final int SHAPE = 2;
	public static final int START = 3;

	/**
	 * The order matters: the manager must exist before anything is queued, and finishLoading()
	 * must come last so that every queued asset, the font included, is loaded before this returns.
	 */
	public static AssetManager load()
	{
		am = new AssetManager();

		loadPacks();
		createFont();

		am.finishLoading();

		return am;
	}

	/**
	 * Only queues loads; nothing is available from am until finishLoading() or repeated updates
	 * complete them. The file names here must match the getter lookups exactly.
	 */
	public static void loadPacks()
	{
		am.load("logo.png", Texture.class);
		am.load("shape.png", Texture.class);
		am.load("mismatch-start-800-480.png", Texture.class);
		am.load("mismatch-back-800-480.png", Texture.class);
		am.load("button.png", Texture.class);
		am.load("point.png", Texture.class);
		am.load("gear-options.png", Texture.class);
		am.load("menuButton.png", Texture.class);
		am.load("square-button.png", Texture.class);
		am.load("transperentGradient.png", Texture.class);
		am.load("timeArrow.png", Texture.class);
		am.load("timeBG.png", Texture.class);
		am.load("tutor1.png", Texture.class);
		am.load("tutor2.png", Texture.class);
		am.load("tutor3.png", Texture.class);
		am.load("tutor4.png", Texture.class);
		am.load("info1.png", Texture.class);
		am.load("info2.png", Texture.class);
		am.load("info3.png", Texture.class);
		am.load("info4.png", Texture.class);
		am.load("newbie.png", Texture.class);
		am.load("expert.png", Texture.class);
		am.load("master.png", Texture.class);
		am.load("pro.png", Texture.class);
		am.load("rookie.png", Texture.class);
		am.load("legend.png", Texture.class);
		am.load("info.png", Texture.class);
		am.load("share.png", Texture.class);
	}

	/**
	 * Each call wraps the shared texture in a new Sprite, so position, scale and colour can change
	 * per sprite while the texture stays owned by the AssetManager. AssetManager.get throws if the
	 * file was never loaded.
	 */
	public static Sprite getExpert()
	{
		return new Sprite(am.get("expert.png", Texture.class));
	}

	public static Sprite getNewbie()
	{
		return new Sprite(am.get("newbie.png", Texture.class));
	}

	public static Sprite getPro()
	{
		return new Sprite(am.get("pro.png", Texture.class));
	}

	public static Sprite getRookie()
	{
		return new Sprite(am.get("rookie.png", Texture.class));
	}

	public static Sprite getMaster()
	{
		return new Sprite(am.get("master.png", Texture.class));
	}

	public static Sprite getLegend()
	{
		return new Sprite(am.get("legend.png", Texture.class));
	}

	public static Sprite getInfo1()
	{
		return new Sprite(am.get("info1.png", Texture.class));
	}

	public static Sprite getInfo2()
	{
		return new Sprite(am.get("info2.png", Texture.class));
	}

	public static Sprite getInfo3()
	{
		return new Sprite(am.get("info3.png", Texture.class));
	}

	public static Sprite getInfo4()
	{
		return new Sprite(am.get("info4.png", Texture.class));
	}

	public static Sprite getTutor1()
	{
		return new Sprite(am.get("tutor1.png", Texture.class));
	}

	public static Sprite getTutor2()
	{
		return new Sprite(am.get("tutor2.png", Texture.class));
	}

	public static Sprite getTutor3()
	{
		return new Sprite(am.get("tutor3.png", Texture.class));
	}

	public static Sprite getTutor4()
	{
		return new Sprite(am.get("tutor4.png", Texture.class));
	}

	public static Sprite getTimeBG()
	{
		return new Sprite(am.get("timeBG.png", Texture.class));
	}

	public static Sprite getTimeArrow()
	{
		return new Sprite(am.get("timeArrow.png", Texture.class));
	}

	public static Sprite getSquareButton()
	{
		return new Sprite(am.get("square-button.png", Texture.class));
	}

	public static Sprite getTransperentGradient()
	{
		return new Sprite(am.get("transperentGradient.png", Texture.class));
	}

	public static Sprite getMenuButton()
	{
		return new Sprite(am.get("menuButton.png", Texture.class));
	}

	public static Sprite getLogo()
	{
		return new Sprite(am.get("logo.png", Texture.class));
	}

	public static Sprite getShape()
	{
		return new Sprite(am.get("shape.png", Texture.class));
	}

	public static Sprite getPoint()
	{
		return new Sprite(am.get("point.png", Texture.class));
	}

	public static Sprite getGear()
	{
		return new Sprite(am.get("gear-options.png", Texture.class));
	}

	public static Sprite getInfo()
	{
		return new Sprite(am.get("info.png", Texture.class));
	}

	public static Sprite getShare()
	{
		return new Sprite(am.get("share.png", Texture.class));
	}

	public static Sprite getButton()
	{
		return new Sprite(am.get("button.png", Texture.class));
	}

	/**
	 * Registers FreeType loaders on the manager before queueing the font, because the manager has
	 * no loader for FreeTypeFontGenerator until one is set.
	 */
	private static void createFont()
	{
		FileHandleResolver resolver = new InternalFileHandleResolver();

		am.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		// Lets any file ending in .ttf be requested as a BitmapFont and produced by FreeType
		// through the same resolver.
		am.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));

		// Queues the generator itself, not a finished BitmapFont; font sizes are produced from it
		// later.
		am.load("fonts/funny.ttf", FreeTypeFontGenerator.class);
	}

	public static Sprite getSprite(int name)
	{
		Sprite sprite = null;
		// START maps to button.png, not to the start screen image; an unmatched code leaves sprite
		// null.
		switch (name)
		{
			case LOGO:
				sprite = getLogo();
				break;
			case SHAPE:
				sprite = getShape();
				break;
			case START:
				sprite = getButton();
				break;
		}

		return sprite;
	}
}
