/*
 * Holds win, draw and lose counts and converts them to and from JSON with Gson. setData(String)
 * parses the string into a temporary SaveData and copies its counts through setData(SaveData).
 */
package com.evvolia.wordsearch;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class SaveData {
	public static final boolean DEBUG_ON = true;
	public static final String TAG = "SaveData";
	
	int m_win = 0;
	int m_draw = 0;
	int m_lose = 0;
	
	SaveData() {}
	
	public void setData(String data)
	{
		if(DEBUG_ON)
			Log.d(TAG, "setData data:" + data);
		if(data != null)
		{
			try {
			Gson gson = new Gson();
			SaveData load = gson.fromJson(data, SaveData.class);
			setData(load);
			} catch(JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
	}
	public void setData(SaveData data)
	{
		if(DEBUG_ON)
			Log.d(TAG, "setData data:" + data);
		if(data != null)
		{
			this.m_win = data.m_win;
			this.m_draw = data.m_draw;
			this.m_lose = data.m_lose;
		}
	}
	
	public String toJsonString()
	{
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	
	public byte[] toBytes()
	{
		return toJsonString().getBytes();
	}
}
