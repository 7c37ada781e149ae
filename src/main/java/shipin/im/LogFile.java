/*
 * Appends timestamped lines to a file whose path is the absolute path of "log", then a backslash,
 * then yyyy-MM-dd.txt. The file is chosen once, in the constructor, so an instance keeps writing
 * to that date's file after the date changes. Each WriteLine opens the file for append, writes one
 * line prefixed with HH:mm:ss and ending in CRLF, then closes it, returning false on any
 * IOException.
 */
package shipin.im;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFile
{
	private File logFile = null;
	
	public LogFile()
	{
		CreateLogFile();
	}
	
	public boolean CreateLogFile()
	{			
		String path = (new File("log")).getAbsolutePath() + "\\";
		
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date());
        path += date + ".txt";
        logFile = new File(path);
        System.out.print("create log file: "+ path +"\n");
        
        if (!logFile.getParentFile().exists())
        {
        	logFile.getParentFile().mkdirs();
        }
        if (!logFile.exists())
        {
        	try
        	{
        		logFile.createNewFile();
        	}
        	catch (IOException e)
        	{
        		return false;
        	}
        }
        
        return true;
	}
	
	public boolean WriteLine(String str)
	{
		try 
		{
			FileWriter writer = new FileWriter(logFile, true);
			try {
				SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		        String date = format.format(new Date());
		        writer.write(date);
		        writer.write(" ");
		        writer.write(str);
		        writer.write("\r\n");
			} finally {
		        writer.close();
			}
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}
}
