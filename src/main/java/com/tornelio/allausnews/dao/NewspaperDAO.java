/*
 * Reads and writes the app's local SQLite tables through a single class: the newspaper list,
 * favourite newspapers, the active RSS check list, front-page images, headline ("manset") rows and
 * their scraping tags, saved favourite news, and one premium-status row. Each public method
 * fetches a writable database from the supplied DBOpenHelper and stores it in the shared database
 * field, so callers do not need to call open() first. Newspaper rows take their favorite and
 * manset_active flags from the favourite-newspaper and check-list tables when they are inserted.
 * Row-building methods map cursor columns by position, so each projection must stay in step with
 * its getter indexes.
 */
package com.tornelio.allausnews.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tornelio.allausnews.model.FavoriteNews;
import com.tornelio.allausnews.model.FrontPageImage;
import com.tornelio.allausnews.model.Manset;
import com.tornelio.allausnews.model.MansetTag;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.model.Premium;
import com.tornelio.allausnews.utility.Utility;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class NewspaperDAO {
	
	/**
	 * Supplies the database on every call; all SQL goes through it.
	 */
	private DBOpenHelper dbOpenHelper;
	/**
	 * Shared by all methods and reassigned on each call, so it always holds the most recently
	 * fetched database. close() acts on whatever it currently holds.
	 */
	private SQLiteDatabase database;
	private String  tableNameNewspaper = "newspaperlist";
	private String  tableNameMansetTags = "mansetTagList";
	private String  tableNameMansetList = "mansetList";
	private String  tableNameRssCheckList = "activeRssList";
	private String  tableNameFavoriteNews = "favoritenews";
	private String  tableNameFavoriteNewspapers = "favoriNewspapers";
	private String  tableNameFrontPageImages = "frontpageimages";

	/**
	 * The Context argument is not stored or used; only the helper is kept.
	 */
	public NewspaperDAO (Context context, DBOpenHelper dbOpenHelper){
		this.dbOpenHelper = dbOpenHelper;
	}
	
	/**
	 * Only fetches the database when none is held yet. The other methods fetch it again anyway, so
	 * this call is not required before them.
	 */
	public void open() throws SQLException{
		if(database==null){
			database = dbOpenHelper.getWritableDatabase(); 
		}
	}

	/**
	 * Closes the held database but does not null the field. A later DAO call still works because
	 * it assigns a freshly fetched database.
	 */
	public void close(){ 
		if(database != null){
			database.close();
		}
	}
	
	/**
	 * Inserts one row per newspaper. The favorite and manset_active flags come from the separate
	 * favourite and check-list tables rather than from the object. For example, if id 7 is in
	 * favoriNewspapers but not in activeRssList, its row gets favorite = 1 and manset_active = 0.
	 * This means the user's choices carry over when the list is reloaded.
	 */
	public void addNewsPapers(ArrayList<Newspaper> arrayList){
		Log.d("tuygunDurun", "NewspaperDao addNewsPapers çalıştı");
		// Both lookups below reassign the database field themselves, so it is fetched once here
		// and again inside each check.
		database = dbOpenHelper.getWritableDatabase();
		for(Newspaper paper: arrayList){
			ContentValues contentValues = new ContentValues();
			
			contentValues.put("id", paper.getId());
			contentValues.put("name", paper.getName());
			contentValues.put("url", paper.getUrl());
			contentValues.put("category", paper.getCategory());
			contentValues.put("active", paper.getIsActive());
			
			int favorite = 0;
			if(isNewspaperFavorite(paper.getId()) == true){
				favorite = 1;
			}
			contentValues.put("favorite", favorite);
			contentValues.put("writers_url", paper.getWriters_url());
			// New rows always start with a zero click count and with the front page switched on,
			// whatever the object holds.
			contentValues.put("clicked", 0);
			
			int checked = 0;
			if(isInRssCheckList(paper.getId()) == true){
				checked = 1;
			}

			contentValues.put("manset_active", checked);
			contentValues.put("manset_url", paper.getMansetUrl());
			contentValues.put("miniMansetUrl", paper.getMiniMansetUrl());
			contentValues.put("keyword", paper.getKeyword());
			contentValues.put("icon_image", paper.getIconImage());
			contentValues.put("frontpage_active", 1);
			contentValues.put("hasMansetSource", paper.getHasMansetSource());
			
			// Errors are not raised here: SQLiteDatabase.insert returns -1 on failure, and that
			// value is ignored.
			database.insert(tableNameNewspaper, null, contentValues); 
		}
	}
	
	
	/**
	 * Overwrites every listed column of the row whose id matches, using the object's own flag
	 * values. It returns the number of rows changed, so 0 means no newspaper with that id exists.
	 * rss_url is not part of these values, so its stored value is left as it is.
	 */
	public int updateNewspaper(Newspaper newspaper){
		database = dbOpenHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("id", newspaper.getId());
		contentValues.put("category", newspaper.getCategory());
		contentValues.put("name", newspaper.getName());
		contentValues.put("url", newspaper.getUrl());
		contentValues.put("active", newspaper.getIsActive());
		contentValues.put("favorite", newspaper.getIsFavorite());
		contentValues.put("writers_url", newspaper.getWriters_url());
		contentValues.put("clicked", newspaper.getClicked());
		contentValues.put("manset_active", newspaper.getIsMansetActive());
		contentValues.put("manset_url", newspaper.getMansetUrl());
		contentValues.put("keyword", newspaper.getKeyword());
		contentValues.put("icon_image", newspaper.getIconImage());
		contentValues.put("miniMansetUrl", newspaper.getMiniMansetUrl());
		// Putting the same key twice in ContentValues keeps only the later value, so the row gets
		// icon_image once.
		contentValues.put("icon_image", newspaper.getIconImage());
		contentValues.put("frontpage_active", newspaper.getIsFrontPageActive());
		contentValues.put("hasMansetSource", newspaper.getHasMansetSource());
		
		return database.update(tableNameNewspaper, contentValues, "id = ?", new String[]{String.valueOf(newspaper.getId())});
	}
	
	/*Favori gazeteler tablosuna favori gazete ekler*/
	public void insertFavoriteNewspaper (int newspaperID){
		// There is no duplicate check, so calling this twice for one id stores two rows.
		// isNewspaperFavorite still reports true in that case.
		database = dbOpenHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("newspaperID", newspaperID);
		database.insert(tableNameFavoriteNewspapers, null, contentValues);
	}
	
	/*Favoriden siler*/
	public void removeFavoriteNewspaper(int newspaperID){
		database = dbOpenHelper.getWritableDatabase();
		// Deletes every row with this id, including any duplicates left by repeated inserts.
		database.delete(tableNameFavoriteNewspapers, "newspaperID = ?", new String[]{String.valueOf(newspaperID)});
	}
	
	  /**
	   * Answers true when at least one favourite row has this id. If the query throws, the empty
	   * catch leaves the result false.
	   */
	  public boolean isNewspaperFavorite(int gazeteId){
			boolean isFavorite = false;
			
			Cursor cu = null;
			try {
				database = dbOpenHelper.getWritableDatabase();
				  cu= database.query(tableNameFavoriteNewspapers, new String[]{"newspaperID"} ,"newspaperID =?",new String []{String.valueOf(gazeteId)}, null, null, null, null);
				  if(cu != null){
					  if(!cu.isClosed()){
						  if(cu.getCount()>0){
							   isFavorite = true;
							  }
					  }
				  }	  
			} catch (Exception e) {
			}finally{
				cu.close();
			}
			return isFavorite;
	   }
	  
	  
	  
	/*Kontrol listesine ekler*/
		public void insertIntoRssCheckList (int newspaperID){
			// Like the favourite insert, repeated calls add duplicate rows for the same id.
			database = dbOpenHelper.getWritableDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put("newspaperID", newspaperID);
			database.insert(tableNameRssCheckList, null, contentValues);
		}
		
		/*Kontrol listesinden siler*/
		public void removeFromRssCheckList(int newspaperID){
			database = dbOpenHelper.getWritableDatabase();
			database.delete(tableNameRssCheckList, "newspaperID = ?", new String[]{String.valueOf(newspaperID)});
		}
		
		  /**
		   * Same pattern as isNewspaperFavorite, run against the RSS check-list table. A single
		   * matching row is enough to return true.
		   */
		  public boolean isInRssCheckList(int newspaperId){
				boolean isInList = false;
				
				Cursor cu = null;
				try {
					database = dbOpenHelper.getWritableDatabase();
					  cu= database.query(tableNameRssCheckList, new String[]{"newspaperID"} ,"newspaperID =?",new String []{String.valueOf(newspaperId)}, null, null, null, null);
					  if(cu != null){
						  if(!cu.isClosed()){
							  if(cu.getCount()>0){
								   isInList = true;
								  }
						  }
					  }	  
				} catch (Exception e) {
				}finally{
					cu.close();
				}
				return isInList;
		   }
	  
	
	/**
	 * Replaces the whole image table with the given list. An empty list therefore leaves the table
	 * empty. The delete and each insert run as separate statements.
	 */
	public void saveFrontPageImages(ArrayList<FrontPageImage> arrayList){
		deleteAllFrontPageImages();
		database = dbOpenHelper.getWritableDatabase();
		for(FrontPageImage frontPageImage : arrayList){
			ContentValues contentValues = new ContentValues();
			contentValues.put("newspaperID", frontPageImage.getNewspaperID());
			contentValues.put("hour", frontPageImage.getHour());
			contentValues.put("day", frontPageImage.getDay());
			contentValues.put("imageUrl", frontPageImage.getImageUrl());
			contentValues.put("image", frontPageImage.getImage());
			contentValues.put("smallImage", frontPageImage.getSmallImage());
			database.insert(tableNameFrontPageImages, null, contentValues);
		}
	}
	
	public void deleteAllFrontPageImages(){
		database = dbOpenHelper.getWritableDatabase();
		database.delete(tableNameFrontPageImages, null, null);
	}
	
	/**
	 * Builds objects by column position, in the same order as the projection. For an empty table,
	 * moveToFirst fails and isAfterLast is true at once, so the method returns an empty list. It
	 * returns null only when an exception is thrown.
	 */
	public ArrayList<FrontPageImage> getFrontPageList(){
		
		try {
			database = dbOpenHelper.getWritableDatabase();
			ArrayList<FrontPageImage> frontPageImageList = new ArrayList<FrontPageImage>();
			Cursor cursor = database.query(tableNameFrontPageImages, new String[] { "id", "newspaperID", "hour", "day", "imageUrl", "image", "smallImage" },  null, null, null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				FrontPageImage frontPageImage = new FrontPageImage();
				frontPageImage.setId(cursor.getInt(0));
				frontPageImage.setNewspaperID(cursor.getInt(1));
				frontPageImage.setHour(cursor.getInt(2));
				frontPageImage.setDay(cursor.getInt(3));
				frontPageImage.setImageUrl(cursor.getString(4));
				frontPageImage.setImage(cursor.getBlob(5));
				frontPageImage.setSmallImage(cursor.getBlob(6));
				frontPageImageList.add(frontPageImage);
				cursor.moveToNext();
			}
			cursor.close();
			return frontPageImageList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returns only the headlines for one newspaper id. The id is turned into a string for the
	 * selection argument.
	 */
	public ArrayList<Manset> getMansetList(int newspaperId){
		try {
			database = dbOpenHelper.getWritableDatabase();
			ArrayList<Manset> mansetList = new ArrayList<Manset>();
			Cursor cursor = database.query(tableNameMansetList, new String[] 
					{ "id", "newspaperID", "title", "url", "imageUrl", "isTitleActive" },  
					"newspaperID=?", new String[]{newspaperId+""}, null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Manset manset = new Manset();
				manset.setId(cursor.getInt(0));
				manset.setNewspaperID(cursor.getInt(1));
				manset.setTitle(cursor.getString(2));
				manset.setUrl(cursor.getString(3));
				manset.setImageUrl(cursor.getString(4));
				manset.setIsTitleActive(cursor.getInt(5));
				mansetList.add(manset);
				cursor.moveToNext();
			}
			
			cursor.close();
			return mansetList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Only the row count is used; the projected columns are never read. Appending "" turns a null
	 * url into the literal text "null", so the query matches rows whose url is "null" instead of
	 * throwing. Any exception yields false.
	 */
	public boolean isMansetInList(String url){
		boolean isexist = false;
		try {
			database = dbOpenHelper.getWritableDatabase();
			
			Cursor cursor = database.query(tableNameMansetList, new String[] 
					{ "id", "newspaperID", "title", "url", "imageUrl", "isTitleActive" },  
					"url=?", new String[]{url+""}, null, null, null);
			
			int count = cursor.getCount();
			cursor.close();
			if(count > 0){
				isexist = true;
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return isexist;
		
	}
	
	/**
	 * A null list does nothing at all. The parameter newspaper only chooses which rows are
	 * cleared. Inserted rows use each item's own newspaperID, so items with other ids are added
	 * without clearing their older rows. With a null newspaper, nothing is cleared and all items
	 * are appended.
	 */
	public void addMansets(ArrayList<Manset> arrayList, Newspaper newspaper){
		if(arrayList != null){
			database = dbOpenHelper.getWritableDatabase(); 
			
			// Eğer yayın paramatresi null değilse burada ilgili yayına ait öncekitemizlenir
			if(newspaper != null){
				database.delete(tableNameMansetList, "newspaperID = ?", new String[]{String.valueOf(newspaper.getId())});
			}
			for (int i = 0; i < arrayList.size(); i++) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("newspaperID", arrayList.get(i).getNewspaperID());
				contentValues.put("title", arrayList.get(i).getTitle());
				contentValues.put("url", arrayList.get(i).getUrl());
				contentValues.put("imageUrl", arrayList.get(i).getImageUrl());
				contentValues.put("isTitleActive", arrayList.get(i).getIsTitleActive());
				// The database is fetched again before each insert and assigned to the shared
				// field, as the other methods do.
				database = dbOpenHelper.getWritableDatabase(); 
				database.insert(tableNameMansetList, null, contentValues); 
			}
		}
	}
	
	/**
	 * A null newspaper clears headlines for every publication; otherwise only that publication's
	 * rows are removed.
	 */
	public void removeMansets(Newspaper newspaper){
		database = dbOpenHelper.getWritableDatabase(); 
		
		if(newspaper == null){
			database.delete(tableNameMansetList, null, null);
		}else{
			
			database.delete(tableNameMansetList, "newspaperID = ?", new String[]{String.valueOf(newspaper.getId())});
		}
	}
	
	/**
	 * Writes the caller's id as well, so ids keep the values from the tag source rather than being
	 * generated.
	 */
	public void addMansetTags(ArrayList<MansetTag> arrayList){
		database = dbOpenHelper.getWritableDatabase(); 
		for(MansetTag paper: arrayList){
			ContentValues contentValues = new ContentValues();
			
			contentValues.put("id", paper.getId());
			contentValues.put("newspaperID", paper.getNewspaperID());
			contentValues.put("sourceUrl", paper.getSourceUrl());
			contentValues.put("containerElement", paper.getContainerElement());
			contentValues.put("imageUrlElement", paper.getImageUrlElement());
			contentValues.put("imageUrlAttribute", paper.getImageUrlAttribute());
			contentValues.put("newsUrlElement", paper.getNewsUrlElement());
			contentValues.put("newsUrlAttribute", paper.getNewsUrlAttribute());
			contentValues.put("title", paper.getTitle());
			contentValues.put("titleElement", paper.getTitleElement());
			contentValues.put("isTitleActive", paper.getIsTitleActive());
			contentValues.put("firstAnnex", paper.getFirstAnnex());
			contentValues.put("lastAnnex", paper.getLastAnnex());
			contentValues.put("transformHost", paper.getTransformHost());
			
			database.insert(tableNameMansetTags, null, contentValues); 
		}
	}
	
	
/**
 * The stored date is the time of saving, taken from Utility.getDateTime(), not a date held by the
 * news object.
 */
public void addFavoriteNews(FavoriteNews favoriteNews){
		
		database = dbOpenHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("newspaperID", favoriteNews.getNewspaperID());
		contentValues.put("newspaperName", favoriteNews.getNewspaperName());
		contentValues.put("url", favoriteNews.getUrl());
		contentValues.put("header", favoriteNews.getHeader());
		contentValues.put("image", favoriteNews.getImage());
		contentValues.put("date", Utility.getDateTime());
		database.insert(tableNameFavoriteNews, null, contentValues);
	}

/**
 * Deletes by the favourite row's own id, not by newspaper id or url.
 */
public void removeFavoriteNews(int id){
			database = dbOpenHelper.getWritableDatabase();
			database.delete(tableNameFavoriteNews, "id = ?", new String[]{String.valueOf(id)});
		}


/**
 * Returns all saved news in query order without sorting. Column indexes follow the projection,
 * with url at 3 and header at 4. Any exception returns null instead of an empty list.
 */
public ArrayList<FavoriteNews> allListFavoriteNews(){
	
	try {
		database = dbOpenHelper.getWritableDatabase();
		ArrayList<FavoriteNews> favoriteNewsList = new ArrayList<FavoriteNews>();
		Cursor cursor = database.query(this.tableNameFavoriteNews, new String[] { "id", "newspaperID", "newspaperName", "url", "header", "image", "date" }, null, null, null, null, null );
		cursor.moveToFirst();
		
		while (!cursor.isAfterLast()) {
			FavoriteNews favoriteNews = new FavoriteNews();
			favoriteNews.setId(cursor.getInt(0));
			favoriteNews.setNewspaperID(cursor.getInt(1));
			favoriteNews.setNewspaperName(cursor.getString(2));
			favoriteNews.setUrl(cursor.getString(3));
			favoriteNews.setHeader(cursor.getString(4));
			favoriteNews.setImage(cursor.getBlob(5));
			favoriteNews.setDate(cursor.getString(6));
			favoriteNewsList.add(favoriteNews);
			cursor.moveToNext();
		}
		
		cursor.close();
		return favoriteNewsList;
	} catch (Exception e) {
		e.printStackTrace();
		return null;
	}
}

	/**
	 * Returns a live cursor that the caller owns and must close. Rows are sorted by name using
	 * Android's LOCALIZED collation, so the order follows the device locale. Any exception during
	 * the query returns null.
	 */
	public Cursor tumListeGetir() throws InterruptedException, ExecutionException {
		
		try {
			database = dbOpenHelper.getWritableDatabase(); 
			Cursor cursor = database.query(tableNameNewspaper, new String[]{ "id","name", "url", "category", "active", "favorite", "writers_url","clicked",
				      "rss_url", "manset_active","manset_url","keyword","icon_image","miniMansetUrl","frontpage_active","hasMansetSource"}, null, null, null, null, "name COLLATE LOCALIZED");
			return cursor;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Like tumListeGetir, this hands an open, unsorted cursor to the caller, who must close it. It
	 * returns null when the query throws.
	 */
	public Cursor allListMansetTags() throws InterruptedException, ExecutionException {
		
		try {
			
			database = dbOpenHelper.getWritableDatabase(); 
			Cursor cursor = database.query(tableNameMansetTags, new String[]
					{ "id", "newspaperID", "sourceUrl", "containerElement", "imageUrlElement", "imageUrlAttribute", "newsUrlElement", 
					"newsUrlAttribute", "title", "titleElement", "isTitleActive", "firstAnnex", "lastAnnex", "transformHost" }, null, null, null, null, null );
			return cursor;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * The projection puts header at index 3 and url at index 4, the reverse of
	 * allListFavoriteNews. When no row matches, the getters throw and the inner catch swallows it,
	 * so a non-null FavoriteNews with unset fields is returned, and the cursor is still closed.
	 * Null comes back only when the query itself throws.
	 */
	public FavoriteNews getFavoriteNews(String url) throws InterruptedException, ExecutionException {
		FavoriteNews favoriteNews = null;
		try {
			database = dbOpenHelper.getWritableDatabase(); 
			
			// The literal table name here has the same value as tableNameFavoriteNews. If several
			// rows share the url, only the first one is read.
			Cursor cursor = database.query("favoritenews", new String[]
					{ "id", "newspaperID", "newspaperName", "header", "url", "image", "date" },  
					"url =?", new String[]{url}, null, null, null, null);
			cursor.moveToFirst();
		
			 favoriteNews = new FavoriteNews();
			 try {
				 favoriteNews.setId(cursor.getInt(0));
					favoriteNews.setNewspaperID(cursor.getInt(1));
					favoriteNews.setNewspaperName(cursor.getString(2));
					favoriteNews.setHeader(cursor.getString(3));
					favoriteNews.setUrl(cursor.getString(4));
					favoriteNews.setImage(cursor.getBlob(5));
					favoriteNews.setDate(cursor.getString(6));
				} catch (Exception e2) {
				}		
			cursor.close();
			
		} catch (Exception e) {
			return favoriteNews;
		}
		return favoriteNews;
	}
	
	/**
	 * Only the first eleven tag columns are set, so firstAnnex, lastAnnex and transformHost keep
	 * their stored values. The return value is the count of rows updated.
	 */
	public int updateMansetTag(MansetTag mansetTag) {

		database = dbOpenHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("id", mansetTag.getId());
		contentValues.put("newspaperID", mansetTag.getNewspaperID());
		contentValues.put("sourceUrl", mansetTag.getSourceUrl());
		contentValues.put("containerElement", mansetTag.getContainerElement());
		contentValues.put("imageUrlElement", mansetTag.getImageUrlElement());
		contentValues.put("imageUrlAttribute", mansetTag.getImageUrlAttribute());
		contentValues.put("newsUrlElement", mansetTag.getNewsUrlElement());
		contentValues.put("newsUrlAttribute", mansetTag.getNewsUrlAttribute());
		contentValues.put("title", mansetTag.getTitle());
		contentValues.put("titleElement", mansetTag.getTitleElement());
		contentValues.put("isTitleActive", mansetTag.getIsTitleActive());

		return database.update(tableNameMansetTags, contentValues, "id = ?",
				new String[] { String.valueOf(mansetTag.getId()) });

	}
	
	/**
	 * Clears the table before inserting, so after this call it holds just the row written here.
	 */
	public void insertPremium(Premium premium){
		
		deletePremium();
		
		database = dbOpenHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("id", premium.getId());
		contentValues.put("isPremium", premium.getIsPremium());
		contentValues.put("premiumType", premium.getPremiumType());
		contentValues.put("premiumDate", premium.getPremiumDate());
		database.insert("isPremium", null, contentValues);
	}
	
	
	public void deletePremium(){
		database = dbOpenHelper.getWritableDatabase();
		database.delete("isPremium", null, null);
	}
	
	/**
	 * Returns null when the table is empty. Otherwise it reads only the first row, which is the
	 * single row insertPremium leaves. premiumDate is read as a long from column index 3.
	 */
	public Premium getPremium(){
		database = dbOpenHelper.getWritableDatabase();
		Cursor cursor = database.query("isPremium", new String[] { "id", "isPremium", "premiumType", "premiumDate" }, null, null, null, null, null, null);
		Premium premium = null;
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			premium = new Premium();
			premium.setId(cursor.getInt(0));
			premium.setIsPremium(cursor.getInt(1));
			premium.setPremiumType(cursor.getInt(2));
			premium.setPremiumDate(cursor.getLong(3));
		}
		cursor.close();
		
		return premium;
	}

	
}
