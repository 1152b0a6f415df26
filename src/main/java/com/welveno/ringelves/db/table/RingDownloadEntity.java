/*
 * Row of ring_download. Room fills rows through the no-argument constructor and the public fields,
 * while code creates new rows with the second constructor, which Room is told to ignore.
 */
package com.welveno.ringelves.db.table;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A downloaded ring; uri is the local file. */
@Entity(tableName = "ring_download")
public class RingDownloadEntity {
    /**
     * That constructor leaves this at 0, so Room assigns the next id on insert; queryAll's
     * descending order relies on it.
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

    public RingDownloadEntity() {
    }

    @Ignore
    public RingDownloadEntity(String musicId, String title, String artist, String album, String uri, String iconUri, int duration, int playCount) {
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
