package com.gallatec.qualera;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequester;
import unnamed.AppConfig;
import unnamed.CompetitionItem;
import unnamed.DialogFactory;
import unnamed.IntentUtil;
import unnamed.ItemList;
import unnamed.ResponseSource;
import unnamed.TextShareHelper;

/**
 * Lists the challenge rounds the server gives (challenge_rounds). Tapping a round opens it in a
 * RoundFragment over the list (tag "ROUND", on the back stack), with the round number kept in
 * challengeModel.state.
 */
public class ChallengeActivity extends IntentUtil implements ResponseSource {
    public ChallengeModel challengeModel;
    public ItemList roundList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across configuration changes, so that a round screen shown again finds its round.
        challengeModel = new ViewModelProvider(this).get(ChallengeModel.class);
        setContentView(R.layout.activity_challenge);
        setActivityTitle(AppConfig.withExamName("[ExamName] Challenge"));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Type 1 lists CompetitionItem rows; its holders read this activity back from source.
        roundList = new ItemList(1);
        roundList.source = this;
        roundList.items = challengeModel.rounds;
        recyclerView.setAdapter(roundList);
        new ApiRequester().postWithDeviceInfo("challenge_rounds", new HashMap<>(), this);
    }

    /** The server's rounds are listed; a failed request shows its message. */
    @Override
    public void onResponse(TextShareHelper reply) {
        if (isDestroyed()) {
            return;
        }
        if (!reply.success) {
            DialogFactory.showMessageDialog(this, reply.message, getTitle().toString());
            return;
        }
        Object rounds = ((Map) ((Map) reply.data).get("data")).get("rounds");
        showRounds(AppConfig.gson.fromJson(AppConfig.gson.toJsonTree(rounds), new TypeToken<ArrayList<CompetitionItem>>() { }.getType()));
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
    public static final class ChallengeModel extends ViewModel {
        public final ArrayList rounds = new ArrayList();
        public final State state = new State();
    }

    public static final class State {
        /** 1-based number of the round opened, 0 before any is. */
        public int round;
    }
}
