/*
 * Runs one task, using the Data passed in the "data" extra. onCreate labels the screen and starts
 * loading the ad, and the button shows it. Only the ad's close callback calls updateTask, which
 * reports the task's level, index and task with "1" as the last argument. Any response with a body
 * shows the server's message and closes the screen, while a failure re-enables the button for
 * another try.
 */
package net.dalteto.appzuri.videostatusking.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.interfaces.AdsCloseListeners;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.models.DataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Does one task: the interstitial is shown, and once it closes the task is reported done and the
 * screen closes, so JobFragment reloads the grid.
 */
public class TaskActivity extends AppCompatActivity {
    private Data task;
    private Button btn_task_done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        task = (Data) getIntent().getSerializableExtra("data");
        TextView tv_task_type = findViewById(R.id.tv_task_type);
        tv_task_type.setText(getString(R.string.task_type, task.getTask()));
        // Loading starts here so the ad can be ready by the time the button is tapped.
        App.loadAds();
        btn_task_done = findViewById(R.id.btn_task_done);
        btn_task_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before the ad shows, so repeated taps cannot show it
                // again or report the task twice. Only onFailure turns it back on.
                btn_task_done.setEnabled(false);
                App.showAds(new AdsCloseListeners() {
                    @Override
                    public void onClose() {
                        updateTask();
                    }
                });
            }
        });
    }

    private void updateTask() {
        PreferenceManager manager = PreferenceManager.getInstance();
        // Sending the stored secret and user id along with the task's own fields ties the report
        // to the signed-in user.
        App.apiInterface.updateTaskStatus(manager.getSecreteCode(), manager.getUserId(), task.getLevel(),
                task.getIndex(), task.getTask(), "1").enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The message is shown and the screen closes whether or not the body's error flag
                // is set.
                Toast.makeText(TaskActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Call<DataModel> call, Throwable t) {
                // Re-enabling the button lets the user retry, and a retry shows the ad again
                // before reporting.
                btn_task_done.setEnabled(true);
                Toast.makeText(TaskActivity.this, R.string.connection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
