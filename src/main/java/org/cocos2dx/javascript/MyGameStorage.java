/*
 * Keeps one text blob of game data in a file named after the app's package, in a fixed folder
 * under external storage, and passes it to script code through the callback. writeGameData
 * overwrites the whole file. readGameData returns the file's lines rejoined with "\n", or an empty
 * string when storage is unmounted or the read fails. onGameLoad reads the file and embeds the
 * text in a script call. isEnable reports the mount state captured at construction, while each
 * read and write checks it again.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

public class MyGameStorage {
    private Activity app = null;
    private IGameCB gameCb = null;
    public MyGameStorage(Activity app, IGameCB gameCb) {
        this.app = app;
        this.gameCb = gameCb;
        //判断SD卡是否准备好
        isEnableStorage = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Set once by the constructor and never refreshed; read and write test the mount state on
     * every call instead of this flag.
     */
    private boolean isEnableStorage = false; //是否可用
    public boolean isEnable()
    {
        return isEnableStorage;
    }

    public String readGameData()
    {
        Log.i("gym", "======readGameData==");
        String str = "";
        Scanner scanner = null;
        //打开文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();

            File sdFile = new File(sdCardDir + "/TumorDoctor", this.app.getPackageName() + ".txt");
            if (!sdFile.getParentFile().exists()) {
                sdFile.getParentFile().mkdirs();
            }
            StringBuilder sb = new StringBuilder();
            try {
                // A missing file makes FileInputStream throw, which is caught and leaves str as
                // the empty string.
                scanner = new Scanner(new FileInputStream(sdFile));
                while (scanner.hasNextLine()) {
                    sb.append(scanner.nextLine());
                    // The separator goes only between lines, so the trailing break that println
                    // adds is dropped: "a\nb" written comes back as "a\nb".
                    if (scanner.hasNextLine()) sb.append("\n");
                }

                str = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (scanner != null) {
                    scanner.close();
                }
            }
        }
        Log.i("gym", "gameData==: " + str);
        Log.i("gym","gameData==: " + str.length());
        return str;
    }

    public void writeGameData(String data)
    {
        Log.i("gym", "======writeGameData=1==" + data);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            File sdFile = new File(sdCardDir + "/TumorDoctor", this.app.getPackageName() + ".txt");
            if (!sdFile.getParentFile().exists())
                sdFile.getParentFile().mkdirs();

            PrintStream writer = null;
            try {
                // Passing false truncates, so each call replaces all previous contents.
                writer = new PrintStream(new FileOutputStream(sdFile, false));
                writer.println(data);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }
        else
        {
            Log.i("gym", "======writeGameData= failed ==");
        }
    }

    public void onGameLoad()
    {
        Log.v("gym", "--readGameData()--" + readGameData());
        // escape the data so it stays inside the single-quoted JS string literal
        String escaped = readGameData().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n");
        // For saved text it's, the call becomes onDataLoaded('it\'s').
        String callStr = String.format("require('GameDefine').onDataLoaded('%s');", escaped);
        this.gameCb.CallJs(callStr);
    }

    public void onAndroidNameBack()
    {
        // Sends a fixed name literal; nothing here touches storage.
        String callStr = "require('GameDefine').onAndroidSaveDataName('tumorDocator');";
        this.gameCb.CallJs(callStr);
    }
}
