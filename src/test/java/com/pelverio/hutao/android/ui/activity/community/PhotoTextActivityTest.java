package com.pelverio.hutao.android.ui.activity.community;

import static com.pelverio.hutao.android.ui.activity.community.NotesDetailActivityTest.text;
import static com.pelverio.hutao.android.ui.activity.community.NotesDetailActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.label.LabelInfo;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Publishing a note from the photo screen: a picked photo with labels and tags, or a recorded video; edit and delete. */
@Config(qualifiers = "w400dp-h2400dp")
public class PhotoTextActivityTest extends AppTest {

    /** The gallery's answer to ACTION_PICK: one row whose column 1 is the picked file's path. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "_data"});
            c.addRow(new Object[] {1, path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Picks a small photo from the gallery on the photo screen. */
    static void pick(Activity photo, String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = f.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        photo.findViewById(R.id.video_bottom_panel_gallery).performClick();
        Intent pickIntent = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        shadowOf(photo).receiveResult(pickIntent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));
    }

    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** In the open label dialog: checks category row 0, types the text and saves. */
    static void label(int list, int edit, int save, String text) {
        AppHost.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((ListView) d.findViewById(list)).setItemChecked(0, true);
        ((EditText) d.findViewById(edit)).setText(text);
        d.findViewById(save).performClick();
        AppHost.settle();
    }

    @Test
    public void aPublishedNoteShowsOnTheHomePageAndIsEditedAndDeleted() throws IOException {
        loginAs("13800000001", "123456");
        Activity main = AppHost.start();
        ActivityNavigator.openNotesDetail(main, "7");
        NotesDetailActivity seen = next(main);
        seen.findViewById(R.id.zanBtn).performClick();
        PhotoActivity photo = next(seen);
        pick(photo, "pick1.png");

        PhotoEditActivity edit = next(photo);
        View picture = edit.findViewById(R.id.image_label_view);
        int x = picture.getWidth() / 2, y = picture.getHeight() / 4;
        tap(picture, x, y);
        label(R.id.lv_labels, R.id.et_label_content, R.id.txt_back, "护肤心得");
        assertEquals(1, edit.imageLabelView.getLabelViews().size());
        RectF edge = edit.imageLabelView.getImageEdge();
        edit.findViewById(R.id.txt_back).performClick();
        AppHost.settle();

        PhotoTextActivity text = next(edit);
        assertNotNull(withText(text.findViewById(R.id.photo_text_label_container), "护肤心得"));
        text.findViewById(R.id.photo_text_done).performClick();
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        text.findViewById(R.id.photo_text_labels_pick).performClick();
        label(R.id.dialog_labels, R.id.photo_text_content_edit, R.id.photo_text_done, "护肤心得");
        ((EditText) text.findViewById(R.id.photo_text_title_edit)).setText("我的补水笔记");
        ((EditText) text.findViewById(R.id.photo_text_content_edit)).setText("早晚各一次");
        text.findViewById(R.id.photo_text_done).performClick();
        AppHost.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        UserHomePageActivity home = next(text);
        GridView notes = home.findViewById(R.id.gv_public_notes);
        assertEquals(1, notes.getAdapter().getCount());
        notes.performItemClick(null, 0, 0);
        NotesDetailActivity mine = next(home);
        assertEquals("我的补水笔记", text(mine, R.id.titleText));
        assertNotNull(withText(mine.findViewById(R.id.tagsLayout), "护肤心得"));
        // the label keeps its place on the picture, as fractions of the drawn image
        LabelInfo onPicture = mine.parseLabel(mine.firstImage.getTag1());
        assertEquals("护肤心得", onPicture.text);
        assertEquals((x - edge.left) / edge.width(), onPicture.xRatio, 0.001);
        assertEquals((y - edge.top) / edge.height(), onPicture.yRatio, 0.001);
        assertEquals(1, mine.imageLabels.getLabelViews().size());

        mine.findViewById(R.id.editButton).performClick();
        PhotoModifyActivity modify = next(mine);
        ((EditText) modify.findViewById(R.id.et_photo_text_title)).setText("我的补水笔记（改）");
        modify.findViewById(R.id.txt_back).performClick();
        AppHost.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        UserHomePageActivity again = next(modify);
        ((GridView) again.findViewById(R.id.gv_public_notes)).performItemClick(null, 0, 0);
        NotesDetailActivity edited = next(again);
        assertEquals("我的补水笔记（改）", text(edited, R.id.titleText));

        edited.findViewById(R.id.moreButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_dialog).performClick();
        AppHost.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        UserHomePageActivity after = next(edited);
        assertEquals(0, ((GridView) after.findViewById(R.id.gv_public_notes)).getAdapter().getCount());
    }

    /** The system creates the preview surface. */
    static PhotoActivity preview(PhotoActivity photo) {
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) photo.findViewById(R.id.video_surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
        }
        return photo;
    }

    static Camera.CameraInfo lens(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        return info;
    }

    @Test
    public void recordingUsesTheLensThePreviewShows() {
        loginAs("13800000004", "abcdef");
        // two back lenses, and the front one after them
        ShadowCamera.addCameraInfo(0, lens(Camera.CameraInfo.CAMERA_FACING_BACK));
        ShadowCamera.addCameraInfo(1, lens(Camera.CameraInfo.CAMERA_FACING_BACK));
        ShadowCamera.addCameraInfo(2, lens(Camera.CameraInfo.CAMERA_FACING_FRONT));
        Activity main = AppHost.start();
        ActivityNavigator.openPhoto(main);
        PhotoActivity photo = preview(next(main));
        photo.findViewById(R.id.decor_m_right_icon).performClick();
        photo.findViewById(R.id.video_bottom_panel_right).performClick();
        assertEquals(2, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void aRecordedVideoIsCroppedUploadedAndPublished() throws IOException {
        loginAs("13800000004", "abcdef");
        Activity main = AppHost.start();
        ActivityNavigator.openPhoto(main);
        PhotoActivity photo = preview(next(main));
        photo.findViewById(R.id.video_bottom_panel_right).performClick();
        assertEquals("开始录制", ShadowToast.getTextOfLatestToast());
        // what the camera records
        try (FileOutputStream out = new FileOutputStream(photo.videoFile)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        photo.findViewById(R.id.video_bottom_panel_right).performClick();
        idleUntil(() -> shadowOf(photo).peekNextStartedActivity() != null);

        PhotoTextActivity text = next(photo);
        ((EditText) text.findViewById(R.id.photo_text_title_edit)).setText("宝宝第一次爬");
        ((EditText) text.findViewById(R.id.photo_text_content_edit)).setText("录下来留念");
        text.findViewById(R.id.photo_text_done).performClick();
        AppHost.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        UserHomePageActivity home = next(text);
        assertEquals(3, ((GridView) home.findViewById(R.id.gv_public_notes)).getAdapter().getCount());
    }
}
