/*
 * Holds one level stage's puzzle: the level id and name, the stage number, the puzzle text, its
 * answer and the id of the level that follows. PADatabaseAdapter builds one from each WMLevels row
 * through the six-argument constructor and then reads it back through the getters. It is
 * Serializable, so it can be written out whole.
 */
package com.evrevex.models;

import java.io.Serializable;

public class Puzzle implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public int levelId;
	public String levelName;
	public int levelStage;
	public String levelPuzzleString;
	public String levelPuzzleAnswer;
	public int nextLevel;
	

	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public int getLevelStage() {
		return levelStage;
	}

	public void setLevelStage(int levelStage) {
		this.levelStage = levelStage;
	}

	public String getLevelPuzzleString() {
		return levelPuzzleString;
	}

	public void setLevelPuzzleString(String levelPuzzleString) {
		this.levelPuzzleString = levelPuzzleString;
	}

	public String getLevelPuzzleAnswer() {
		return levelPuzzleAnswer;
	}

	public void setLevelPuzzleAnswer(String levelPuzzleAnswer) {
		this.levelPuzzleAnswer = levelPuzzleAnswer;
	}

	public int getNextLevel() {
		return nextLevel;
	}

	public void setNextLevel(int nextLevel) {
		this.nextLevel = nextLevel;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	/**
	 * A blank puzzle starts at level 1, stage 1, leads to level 1, and has empty strings instead
	 * of nulls.
	 */
	public Puzzle(){
		
		this.levelId = 1;
		this.levelName = "";
		this.levelStage = 1;
		this.levelPuzzleString = "";
		this.levelPuzzleAnswer = "";	
		this.nextLevel = 1;
	}
	
	/**
	 * The argument order matches the column order read in PADatabaseAdapter.getLevelPuzzleString;
	 * swapping two ints here would go unnoticed by the compiler.
	 */
	public Puzzle( int cur_level, String cur_level_name, 
			int cur_stage, String cur_puzzle_string, 
			String cur_puzzle_answer, int next_level){
		
		this.levelId = cur_level;
		this.levelName = cur_level_name;
		this.levelStage = cur_stage;
		this.levelPuzzleString = cur_puzzle_string;
		this.levelPuzzleAnswer = cur_puzzle_answer;	
		this.nextLevel = next_level;
		
	}
}
