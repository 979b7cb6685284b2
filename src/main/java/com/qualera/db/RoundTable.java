package com.qualera.db;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ListTask;
import unnamed.SimpleCallback;
import unnamed.TaskRunner;

/**
 * Tracks a single round of practice.
 */
public class RoundTable {
    public long id;

    /**
     * Round number.
     */
    public int round;

    /**
     * Each round practice can have one or more subjects. This JSON list contains all enrolled
     * subjects for this round.
     */
    public String subjects = "";

    public long entryDate;

    public int totalTimeSpent;

    public long resultId;
    public double totalMark;
    public double totalScore;
    /**
     * Indicates if this exam round has been started or not
     */
    public boolean started = false;
    /**
     * Indicates if this round has been sent or not
     */
    public boolean posted = false;


    public long submitDate;

    /**
     * The queued task takes a list, so a single round goes in as a one-element list.
     */
    public static void enqueueSubmit(RoundTable round) {
        ArrayList<RoundTable> list = new ArrayList<>();
        list.add(round);
        TaskRunner.execute(new ListTask(1, list), new SimpleCallback(2));
    }

    /**
     * Saves the round off the calling thread, the same way enqueueSubmit does.
     */
    public static void save(RoundTable round) {
        enqueueSubmit(round);
    }

    /**
     * Used to load list of subjects for this round
     */
    public final List getSubjectList() {
        Gson gson = new Gson();
        ArrayList<String> list = new ArrayList<>();
        // The raw ArrayList class carries no element type, so Gson fills the list with its default
        // types, with strings staying strings. An empty subjects value makes fromJson return null,
        // not an empty list.
        Type arrayType = list.getClass();
        return gson.fromJson(subjects, arrayType);
    }

    /*
     * A submit date greater than 10 marks the round as submitted.
     */
    public final boolean isSubmitted() {
        return submitDate > 10;
    }
}
