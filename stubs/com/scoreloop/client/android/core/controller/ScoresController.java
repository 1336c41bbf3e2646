/*
 * Stand-in for the Scoreloop scores controller: loads a range of the session's scores, best
 * first, where rank 1 is the best.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a copy of the session's scores on each load, while the real controller asks the Scoreloop
 * server for the range.
 */
public class ScoresController extends RequestController {

	private int rangeLength;
	private List<Score> scores = new ArrayList<Score>();

	public ScoresController(RequestControllerObserver observer) {
		super(observer);
	}

	public void setRangeLength(int rangeLength) {
		this.rangeLength = rangeLength;
	}

	public void loadRangeAtRank(int rank) {
		List<Score> ranked = new ArrayList<Score>(Session.getCurrentSession().scores);
		Collections.sort(ranked, new Comparator<Score>() {
			public int compare(Score a, Score b) {
				return b.getResult().compareTo(a.getResult());
			}
		});
		int from = Math.min(rank - 1, ranked.size());
		scores = ranked.subList(from, Math.min(from + rangeLength, ranked.size()));
		answer(null);
	}

	public List<Score> getScores() {
		return scores;
	}
}
