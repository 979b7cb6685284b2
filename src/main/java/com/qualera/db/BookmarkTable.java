/*
 * Represents one bookmarked question row; computeHash derives a hash from its content name, exam
 * type, subject, season and question ID.
 */
package com.qualera.db;

import unnamed.LifelineRandom;

public class BookmarkTable {

public long id;

public String hash;

public String contentName;

public String examType;

public String subject;

public String season;

public String questionID;

public String questionNo;

public long entryDate;

public final String computeHash() {
    return LifelineRandom.hash(this.contentName + this.examType + this.subject + this.season + this.questionID);
  }
}
