package com.qualera.db;

/**
 * One question's attempt record in question_attempt_table; dates are seconds since the epoch.
 */
public class QuestionAttemptTable {

    public long Id;

    public String Code;

    public String ContentName;

    public String ExamType;

    public String Subject;

    public String Season;

    public String QuestionNumber;

    public String Topic;

    public int DifficultyLevel;

    public String FirstAnswer;

    public int AttemptCount;

    public int PassFirstAttempt;

    public int PassCount;

    public int FirstTime;

    public int TotalTime;

    public long EntryDate;

    public long UpdateDate;
}
