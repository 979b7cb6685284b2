package com.qualera.db;

import java.util.List;

import unnamed.DbConnection;
import unnamed.EnumUtil;
import unnamed.FindByCodeQuery;
import unnamed.FindByIdQuery;
import unnamed.InsertAdapter;
import unnamed.NumberUtil;
import unnamed.QueryTask;
import unnamed.RoomDb;
import unnamed.UpdateAdapter;
import unnamed.WriteTableTask;

/**
 * Data access for lecture_test_table: single-row insert and update, plus lookups by id, by one
 * material code, and by a list of codes.
 */
public final class LectureTestDao_Impl implements LectureTestDao {
   private final RoomDb database;
   private final InsertAdapter insertAdapter;
   private final UpdateAdapter updateAdapter;

   public LectureTestDao_Impl(AppDB_Impl __db) {
      this.database = __db;
	   this.insertAdapter = new LectureTestDao_Impl$1(this);
	   this.updateAdapter = new LectureTestDao_Impl$2(this);
   }

   /**
    * Static helper taking the DAO as an argument so a task holding the DAO can reach its private
    * insert adapter.
    */
   public static Long insertTable(LectureTestDao_Impl requesterParam, LectureTestTable communicatorParam, DbConnection dbParam) {
      return requesterParam.insertAdapter.insertEntity(dbParam, communicatorParam);
   }

   public static void updateTable(LectureTestDao_Impl requesterParam, LectureTestTable communicatorParam, DbConnection dbParam) {
      requesterParam.updateAdapter.updateEntity(dbParam, communicatorParam);
   }

   /**
    * Insert and update share WriteTableTask and differ only in its last argument, 1 here and 0 in
    * update.
    */
   public final Long insert(LectureTestTable lectureTest) {
      return (Long)NumberUtil.execute(this.database, false, true, new WriteTableTask(this, lectureTest, 1));
   }

   public final void update(LectureTestTable lectureTest) {
	  NumberUtil.execute(this.database, false, true, new WriteTableTask(this, lectureTest, 0));
   }

   /**
    * Reads pass true, false to execute, while writes pass false, true.
    */
   public final List<LectureTestTable> findById(long id) {
      final FindByIdQuery findByIdQuery = new FindByIdQuery(2, id);
      return (List)NumberUtil.execute(this.database, true, false, findByIdQuery);
   }

   public final LectureTestTable findByMaterialCode(String materialCode) {
      return (LectureTestTable)NumberUtil.execute(this.database, true, false, new FindByCodeQuery(materialCode, 0));
   }

   /**
    * The IN clause gets one placeholder per code, so three codes give "IN (?,?,?)".
    */
   public final List<LectureTestTable> findByMaterialCodes(List<String> materialCodes) {
      StringBuilder _stringBuilder = EnumUtil.startBuilder("SELECT * FROM lecture_test_table WHERE material_code IN (");
      // A null list still counts as one placeholder, so the statement keeps a non-empty IN list.
      int _inputSize = materialCodes == null ? 1 : materialCodes.size();
      NumberUtil.appendPlaceholders(_inputSize, _stringBuilder);
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      return (List)NumberUtil.execute(this.database, true, false, new QueryTask(2, _sql, materialCodes));
   }

}
