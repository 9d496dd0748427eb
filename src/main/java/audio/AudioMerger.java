/*
 * Joins raw PCM files into one WAV file. It sums the input sizes, builds a 44-byte header from
 * them, and then copies each input's bytes after the header in list order. It can also delete the
 * inputs. The header carries fixed values: 16-bit, 2-channel, 8000 Hz linear PCM, whatever the
 * inputs hold. Failures are logged and reported by returning false.
 */
package audio;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class AudioMerger {
    /**
     * 删除列表中的音频文件
     */
    public static void deleteFiles(List fileList) {

        // Entries are cast to String paths. Paths that don't exist are skipped, and the result of
        // delete is not checked, so a file that can't be removed goes unreported.
        for (int i = 0; i < fileList.size(); i++) {

            File f = new File((String) fileList.get(i)); //删除输入文件

            if (f.exists()) {

                f.delete();

            }

        }

    }

    /**
     * 合并PCM文件成WAV文件
     */
    public static boolean mergePcmToWav(List fileList, String outFileName, boolean deleteOld) {
        File[] file = new File[fileList.size()];
        int dataLen = 0;
        for (int i = 0, n = fileList.size(); i < n; i++) {
            file[i] = new File((String) fileList.get(i));
            // File.length() gives 0 for a missing file, so it adds nothing here; that file then
            // fails when it is opened for copying.
            dataLen += file[i].length();
        }
        //定义3个封装头文件形成要素
        // 1. 头文件信息结构体构建
        WavHeaderWriter waveHeader = new WavHeaderWriter();
        // The RIFF size counts everything after the first 8 header bytes: 44 - 8 = 36 plus the
        // data. For example, 16000 data bytes give 16036.
        waveHeader.chunkSize = dataLen + 36;// +44 - 8
        waveHeader.fmtChunkSize = 16;
        waveHeader.bitsPerSample = 16;
        waveHeader.numChannels = 2;
        waveHeader.audioFormat = 0x01;
        waveHeader.sampleRate = 8000;
        // 2 channels * 16 bits / 8 = 4 bytes per frame, so byteRate = 4 * 8000 = 32000 bytes per
        // second.
        waveHeader.blockAlign = (short) (waveHeader.numChannels * waveHeader.bitsPerSample / 8);
        waveHeader.byteRate = waveHeader.blockAlign * waveHeader.sampleRate;//每秒字节数
        waveHeader.dataSize = dataLen;
        //2.结构体转换成数组
        byte[] headerData = null;
        try {
            headerData = waveHeader.toBytes();
        } catch (IOException e) {
            LogUtils.e("PcmToWav", e.getMessage());
            return false;
        }
        //3.结构体数据正确性判断
        if (headerData.length != 44) {
            return false;
        }
        //生成wav文件
        File newFile = new File(outFileName);

        try {

            byte[] buffer = new byte[4096]; //输出数据的缓存,字节数组大小控制着读写时间

            OutputStream ouputStream = new BufferedOutputStream(new FileOutputStream(
                    outFileName));

            ouputStream.write(headerData, 0, headerData.length);// 文件头部分写入

            // Inputs are appended in list order, so the audio in the WAV follows the order of
            // fileList.
            for (int j = 0; j < fileList.size(); j++) {

                InputStream inputStream = new BufferedInputStream(

                        new FileInputStream(file[j]));

                int byteread = 0;

                //当数据没有读取完毕时

                while ((byteread = inputStream.read(buffer)) != -1) {

                    //写入流文件

                    ouputStream.write(buffer, 0, byteread);

                }

                inputStream.close();//关闭当前读取文件流

            }

            ouputStream.close();//关闭流

        } catch (FileNotFoundException e1) {
            LogUtils.e("PcmToWav", e1.getMessage());
            return false;

        } catch (IOException e2) {
            LogUtils.e("PcmToWav", e2.getMessage());
            return false;
        }
        // Deletion happens only after every input has been copied; any earlier failure returns
        // false and leaves the inputs in place.
        if (deleteOld) {

            deleteFiles(fileList);

        }
        // 显示编码结束时间
        String time12 = "yyyy-MM-dd hh:mm";

        LogUtils.e("PcmToWav", "mergePCMFilesToWAVFile " + " success!" + new SimpleDateFormat(time12).format(new Date()));
        return true;
    }
}
