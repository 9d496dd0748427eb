/*
 * Turns a PickRequest into a system photo-picker intent and turns the picker's answer back into a
 * list of Uris. createIntent chooses the media filter and whether one or several items may be
 * picked, and parseResult reads the multi-item clip data or the single data Uri.
 */
package mediapicker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

import app.mediapicker.PickRequest;

/**
 * 系统相册选择一张或多张：PickRequest 给出类型（null 为图片和视频）与最多张数，结果为所选的 Uri 列表（取消时为空）
 */
public class PickMultipleContract extends ActivityResultContract<PickRequest, List<Uri>> {

    @Override
    public Intent createIntent(Context context, PickRequest input) {
        ActivityResultContracts.PickVisualMedia.VisualMediaType type = input.getMediaType() == null
                ? ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE
                : new ActivityResultContracts.PickVisualMedia.SingleMimeType(input.getMediaType());
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(type).build();
        // A limit of 1 or less goes to the single-item picker; a limit of 5 goes to the multi
        // picker capped at 5.
        if (input.getMaxItems() > 1) {
            return new ActivityResultContracts.PickMultipleVisualMedia(input.getMaxItems()).createIntent(context, request);
        }
        return new ActivityResultContracts.PickVisualMedia().createIntent(context, request);
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        // A cancel or an absent intent gives an empty list, and every path returns a non-null
        // list.
        if (resultCode != android.app.Activity.RESULT_OK || intent == null) {
            return uris;
        }
        // A multi-item result carries its Uris in ClipData, which is read first; a single-item
        // result carries one Uri in getData.
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        return uris;
    }
}
