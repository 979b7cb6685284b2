package com.qualera.db;

/**
 * One message of a tutor chat thread in tutor_chat_table.
 */
public class TutorChatTable {

    public long id;

    public String threadCode;

    public String materialCode;

    public String data;

    public String role;

    public long entryDate;
}
