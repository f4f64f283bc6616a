package sellavel.videofx.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final VideoLoadTask loadTask;

    VideoItemClickListener(VideoLoadTask videosLoadTask) {
        loadTask = videosLoadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(loadTask.myCreationActivity.creations.get(position))), "video/*");

            loadTask.myCreationActivity.startActivity(intent);

        } catch (Exception exception) {
            Toast.makeText(loadTask.myCreationActivity, "Can't play..", Toast.LENGTH_SHORT).show();
        }
    }
}
