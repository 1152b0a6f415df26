/*
 * Row of ring_history, with the same columns as a download row. Room builds rows from the empty
 * constructor and the public fields, and the ignored constructor creates new rows without an id.
 */
package com.welveno.ringelves.db.table;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A played ring; the highest id is the latest play. */
@Entity(tableName = "ring_history")
public class RingHistoryEntity {
    /**
     * Room assigns this on insert when it is 0, so ids grow in insertion order and getOldest picks
     * the lowest.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String musicId;
    public String title;
    public String artist;
    public String album;
    public String uri;
    public String iconUri;
    public int duration;
    public int playCount;

    public RingHistoryEntity() {
    }

    @Ignore
    public RingHistoryEntity(String musicId, String title, String artist, String album, String uri, String iconUri, int duration, int playCount) {
        this.musicId = musicId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.uri = uri;
        this.iconUri = iconUri;
        this.duration = duration;
        this.playCount = playCount;
    }
}
