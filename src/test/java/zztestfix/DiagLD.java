package zztestfix;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.activity.LotteryDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiagLD {
	@Test
	public void t() throws Exception {
		BackendServer.startDefault();
		LotteryDetailsActivity screen = Robolectric.buildActivity(LotteryDetailsActivity.class,
				LotteryDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "001", "2026144", "双色球", true)).setup().get();
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		java.lang.reflect.Field f = LotteryDetailsActivity.class.getDeclaredField("issueText");
		f.setAccessible(true);
		System.out.println("DIAG issue=" + ((android.widget.TextView) f.get(screen)).getText() + " thread " );
	}
}
