package com.gallatec.qualera;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.IntentUtil;
import unnamed.ItemList;

/**
 * Lists the challenge rounds. Tapping a round opens it in a RoundFragment over the list (tag
 * "ROUND", on the back stack), with the round number kept in challengeModel.state.
 */
public class ChallengeActivity extends IntentUtil {
    public final ChallengeModel challengeModel = new ChallengeModel();
    public ItemList roundList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        setActivityTitle(AppConfig.withExamName("[ExamName] Challenge"));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Type 1 lists CompetitionItem rows; its holders read this activity back from source.
        roundList = new ItemList(1);
        roundList.source = this;
        roundList.items = challengeModel.rounds;
        recyclerView.setAdapter(roundList);
    }

    /** Replaces the listed rounds, for example after they were fetched. */
    public void showRounds(ArrayList rounds) {
        challengeModel.rounds.clear();
        challengeModel.rounds.addAll(rounds);
        roundList.notifyDataSetChanged();
    }

    @Override
    public String getPageName() {
        return "challenge";
    }

    /** The rounds on offer and the state of the one opened. */
    public static final class ChallengeModel {
        public final ArrayList rounds = new ArrayList();
        public final State state = new State();
    }

    public static final class State {
        /** 1-based number of the round opened, 0 before any is. */
        public int round;
    }
}
