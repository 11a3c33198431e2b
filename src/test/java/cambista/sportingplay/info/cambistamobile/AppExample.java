/*
 * One Robolectric run, under a 1200 by 2000 dp screen configuration, that drives the ticket list,
 * a countdown, the quote table and the signature service as screens would. It prints what each one
 * does instead of asserting.
 */
package cambista.sportingplay.info.cambistamobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import app.timer.CountdownTimerView;

import cambista.sportingplay.info.cambistamobile.entities.relatorio.DadosListagembilhetes;
import cambista.sportingplay.info.cambistamobile.w.jbmobile.data.entities.ApostaCotada;

import com.greendao.model.ApostaCotadaDao;
import com.meltatia.signature.SignatureServiceStandIn;
import com.meltatia.signature.aidl.ISignatureService;
import com.meltatia.signature.aidl.SignatureResult;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ticketlist.TicketListAdapter;

/**
 * Runs the app's parts as its screens would and prints each result:
 * mvn -B test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class AppExample {
	@Test
	public void run() throws Exception {
		// setup takes the activity through create, start and resume so it can host the list.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		// The listener prints the resource entry name of the clicked view's id, for example
		// btn_detail_ticket.
		list.setAdapter(new TicketListAdapter(activity,
				(view, ticket) -> System.out.println("ticket " + ticket.getIdbilhete() + ": clicked "
						+ activity.getResources().getResourceEntryName(view.getId())),
				Arrays.asList(
						new DadosListagembilhetes("1001", "2026-12-15T09:30:00", "Ana", "João", 1, "Aguardando", false, 1000, 5000, 0),
						new DadosListagembilhetes("1002", "2026-12-15T10:05:00", "Ana", "Maria", 3, "Premiado", true, 200, 1800, 0),
						new DadosListagembilhetes("1003", "2026-12-15T11:45:00", "Rui", "Pedro", 4, "Cancelado", false, 500, 0, 0))));
		activity.setContentView(list);
		// Runs the pending main-looper work, layout included, so the rows exist before they are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("ticket list shows " + list.getChildCount() + " rows");
		// Clicks the detail button of row 0, ticket 1001, which reaches the listener above.
		list.getChildAt(0).findViewById(R.id.btn_detail_ticket).performClick();

		FrameLayout container = new FrameLayout(activity);
		CountdownTimerView timer = new CountdownTimerView(activity, container);
		timer.setTimeoutCallback(() -> System.out.println("countdown: time is up"));
		timer.startCountdown(5_000);
		// 6 s passes the 5 s countdown's end, so its callback prints.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

		// The application's own session, opened in SportingApplication.onCreate before the test
		// runs.
		ApostaCotadaDao quotes = SportingApplication.getInstance().getDbSession().getApostaCotadaDao();
		quotes.insert(new ApostaCotada(10.5, 1, "12-34", 2, 80));
		// A null strJogo prints as the word null.
		quotes.insert(new ApostaCotada(3.0, 2, null, 3, 60));
		for (ApostaCotada quote : quotes.loadAll()) {
			System.out.println("quote: " + quote.getNumValorPagoCotada() + " " + quote.getSntTipoJogo() + " "
					+ quote.getStrJogo() + " " + quote.getTnyExtracao() + " " + quote.getIntPercPagoCotada() + "%");
		}

		// asInterface wraps SignatureServiceStandIn in a Proxy, so sign crosses parcels; the
		// timeout of 30 is positive, so signing succeeds.
		ISignatureService signature = ISignatureService.Stub.asInterface(new SignatureServiceStandIn());
		SignatureResult result = signature.sign("ticket 1001", 30);
		// For "ticket 1001" that is 11 bytes and an 8x8 bitmap.
		System.out.println("signature: code " + result.getResultCode() + ", " + result.getLength() + " bytes, bitmap "
				+ result.getBitmap().getWidth() + "x" + result.getBitmap().getHeight());
	}
}
