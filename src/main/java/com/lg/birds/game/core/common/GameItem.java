package com.lg.birds.game.core.common;

/**
 * The Class GameItem.
 */
public class GameItem {

	/** The species_id. */
	public int species_id;

	/** The name. */
	public String name;

	/** The img_name. */
	public String img_name;

	/** The sound. */
	public String sound;

	/** The game score. */
	public String game_score;

}
