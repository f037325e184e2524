/*
 * Routes activity results for the chat screen: one class serves four launchers, and the
 * constructor's callbackId decides which result type onActivityResult casts its output to. A
 * result from callbackId 0 sends the view model's photoUri to cropping, and the crop result comes
 * back as callbackId 1, which passes the cropped uri to the activity. Speech results fill the view
 * model's input text, and picked images go to the activity. Capture and crop failures show a
 * general failure toast, while a cancelled result does nothing.
 */
package com.base.app.ui.chat_ai.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.base.app.MainApplication;
import com.canhub.cropper.CropImageView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import crop.CropRequest;

import com.canhub.cropper.CropImageView.CropResult;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/** One result callback shared by several launchers of the chat screen, chosen by {@link #callbackId}. */
public final class ChatAIResultHandler implements ActivityResultCallback {
    /**
     * 0, 1 and 2 select their cases; any other value is treated as an image picked from storage.
     */
    public final int callbackId;
    public final ChatAIActivity activity;

    public ChatAIResultHandler(ChatAIActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object output) {
        // Stays null unless the step succeeds, so the checks below show a failure or skip the
        // update.
        Object value = null;
        switch (callbackId) {
            case 0:
                {
                    // sends the image at the view model's uri to cropping
                    ActivityResult result = (ActivityResult) output;
                    // A result other than RESULT_OK ends here with no toast.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri photoUri = activity.getViewModel().photoUri;
                        if (photoUri != null) {
                            // Requests a 1:1 rectangular crop; the crop launcher's result is
                            // handled by the callbackId 1 instance.
                            CropRequest cropRequest = new CropRequest(photoUri, 1, 1, CropImageView.CropShape.RECTANGLE, null);
                            activity.getCropLauncher().launch(cropRequest);
                            value = Unit.INSTANCE;
                        }
                        // Only a null photoUri leaves value null here.
                        if (value == null) {
                            Toast.makeText(activity, activity.getString(R.string.general_failure_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
            case 1:
                {
                    // result of cropping
                    CropResult cropResult = (CropResult) output;
                    Uri uriContent = cropResult.getUriContent();
                    if (cropResult.isSuccessful() && uriContent != null) {
                        activity.launchCropImageResult(uriContent);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.general_failure_message), Toast.LENGTH_SHORT).show();
                    }
                    // Cleared whether the crop succeeded or failed.
                    MainApplication.instance.setAdShowing(false);
                    return;
                }
            case 2:
                {
                    // speech recognition: the first result goes to the input text
                    ActivityResult result = (ActivityResult) output;
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        ArrayList<String> stringArrayListExtra;
                        if (data != null) {
                            // This key is RecognizerIntent.EXTRA_RESULTS, the list of recognised
                            // phrases.
                            stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        } else {
                            stringArrayListExtra = null;
                        }
                        if (stringArrayListExtra != null) {
                            // An empty list yields null, leaving the input text unchanged.
                            value = CollectionsKt.firstOrNull(stringArrayListExtra);
                        }
                        if (value != null) {
                            activity.getViewModel().mutableInputText.setValue((String) value);
                        }
                    }
                    return;
                }
            default:
                {
                    // image picked from storage
                    ActivityResult result = (ActivityResult) output;
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Uri pickedUri;
                        if (data != null) {
                            pickedUri = data.getData();
                        } else {
                            pickedUri = null;
                        }
                        if (pickedUri != null) {
                            activity.setPickedImage(pickedUri);
                        }
                        // Cleared only on RESULT_OK, unlike the crop case.
                        MainApplication.instance.setAdShowing(false);
                    }
                    return;
                }
        }
    }
}
