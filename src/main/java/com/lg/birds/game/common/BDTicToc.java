/*
 * Stopwatch: construction starts timing, toc returns elapsed seconds, and tocTic also restarts the
 * clock.
 */
package com.lg.birds.game.common;

public class BDTicToc {
	long	t;
	
	public BDTicToc(){
		tic();
	}
	public void tic(){
		t = System.currentTimeMillis();
	}
	public double toc(){
		return (double)(System.currentTimeMillis() - t) / 1000;
	}
	public double tocTic(){
		long t2 = System.currentTimeMillis();
		double	dt = (double)(t2 - t) / 1000;
		t = t2;
		return dt;
	}
}
