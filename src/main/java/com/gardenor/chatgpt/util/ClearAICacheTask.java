/*
 * Deletes the learn and talk audio cache directories recursively when they exist, and can be
 * handed to a thread or executor as a Runnable.
 */
package com.gardenor.chatgpt.util;

import com.gardenor.basiclib.common.utils.FileUtils3;
import com.gardenor.basiclib.util.AudioFileUtils;

import java.io.File;

/**
 * 描述: 清除 AI 功能的音频缓存目录
 */
public class ClearAICacheTask implements Runnable
{
	@Override
	public void run()
	{
		File learnAudioFile = AudioFileUtils.getLearnAudioFile();
		File talkAudioFile = AudioFileUtils.getTalkAudioFile();
		if (learnAudioFile != null && learnAudioFile.exists())
		{
			FileUtils3.deleteRecursively(learnAudioFile);
		}

		if (talkAudioFile != null && talkAudioFile.exists())
		{
			FileUtils3.deleteRecursively(talkAudioFile);
		}
	}
}
