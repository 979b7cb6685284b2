/*
 * Holds one challenge result row whose results field is a JSON object string, parsed lazily into a
 * map; getNameList returns that map's keys except "__ALL__".
 */
package com.qualera.db;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ChallengeResultTable {

public long id;

public String hash;

public int round;

public String name;

public String username;

public String platform;

public String country;

public String state;

public String school;

public String results;

public double totalScore;

public int totalTime;

private Map<String, Map<String, Object>> resultMap = null;

public final Map getResultMap() {
    if (resultMap == null) {
      Gson gson = new Gson();
      resultMap = new LinkedTreeMap();
      // The LinkedTreeMap created above only supplies the target class to Gson. A null results
      // string makes fromJson return null, so the cache stays empty and parsing is retried on the
      // next call.
      resultMap = gson.fromJson(this.results, this.resultMap.getClass());
    }
    return resultMap;
  }

public final ArrayList getNameList() {
    Set<String> keys = getResultMap().keySet();
    ArrayList<String> nameList = new ArrayList();
    for (String key : keys) {
      if (!key.equals("__ALL__")) {
        nameList.add(key);
      }
    }
    return nameList;
  }
}
