/*
 * Robolectric tests of TicketListAdapter. Each test sets Settings flags and sometimes the device
 * model, lays out a RecyclerView without an activity, and reads each row's texts, text colors and
 * view visibilities. Together they tie status ids to colors, flags to shown columns and buttons,
 * and a smart-terminal model to INVISIBLE rather than GONE for hidden buttons.
 */
package ticketlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cambista.sportingplay.info.cambistamobile.R;
import cambista.sportingplay.info.cambistamobile.Settings;
import cambista.sportingplay.info.cambistamobile.entities.relatorio.DadosListagembilhetes;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class TicketListAdapterTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Each click is stored as the clicked view and its ticket, in click order.
	 */
	private final List<Object[]> clicks = new ArrayList<>();

	private static DadosListagembilhetes ticket(String id, int idStatus, Integer premio, int cashout) {
		// Only id, status, prize and cash-out vary. Every ticket is printed, paid 1250 cents and
		// dated 2026-12-15T17:40:43, and its status name is "status " plus the id.
		return new DadosListagembilhetes(id, "2026-12-15T17:40:43", "vendedor", "cliente", idStatus, "status " + idStatus,
				true, 1250, premio, cashout);
	}

	/**
	 * Only turns flags on; a test that needs a flag off writes false itself, as the cash-out test
	 * does.
	 */
	private void set(String... settings) {
		android.content.SharedPreferences.Editor editor = context.getSharedPreferences(Settings.PREFERENCES, Context.MODE_PRIVATE).edit();
		for (String setting : settings) {
			editor.putBoolean(setting, true);
		}
		// commit, not apply, so the write has finished before the next adapter reads it.
		editor.commit();
	}

	private static void layout(RecyclerView list) {
		// An exact 8000 px box is tall enough for every row these tests show, so each position has
		// a laid-out holder.
		int size = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY);
		list.measure(size, size);
		list.layout(0, 0, 8000, 8000);
	}

	private RecyclerView show(DadosListagembilhetes... tickets) {
		RecyclerView list = new RecyclerView(context);
		list.setLayoutManager(new LinearLayoutManager(context));
		list.setAdapter(new TicketListAdapter(context, (view, ticket) -> clicks.add(new Object[] {view, ticket}),
				new ArrayList<>(Arrays.asList(tickets))));
		layout(list);
		return list;
	}

	private static View row(RecyclerView list, int position) {
		// findViewHolderForAdapterPosition returns null for a position that is not laid out, so
		// this throws NullPointerException there.
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int visibility(View row, int id) {
		return row.findViewById(id).getVisibility();
	}

	private static int[] buttons(View row) {
		// Cancel, print, detail and cash-out, in that order.
		return new int[] {visibility(row, R.id.btn_cancel_ticket), visibility(row, R.id.btn_print_ticket),
				visibility(row, R.id.btn_detail_ticket), visibility(row, R.id.btn_cash_out)};
	}

	@Test
	public void showsOneRowPerTicket() {
		// The model contains smart, so the adapter treats this device as a smart terminal.
		ShadowBuild.setModel("Smart POS");
		set("exibirImpresso");
		RecyclerView list = show(ticket("B-1", 1, 5000, 0), ticket("B-2", 3, 7000, 3000), ticket("B-3", 2, null, 100));
		assertEquals(3, list.getChildCount());

		View first = row(list, 0);
		assertEquals("B-1", text(first, R.id.ticket_id));
		assertEquals("15/12/2026 17:40", text(first, R.id.ticket_date));
		assertEquals("vendedor", text(first, R.id.ticket_nome_usuario));
		assertEquals("cliente", text(first, R.id.ticket_nome_cliente));
		// Status 1 shows in #FFBB00 unless the listing hides status.
		assertEquals(Color.parseColor("#FFBB00"), ((TextView) first.findViewById(R.id.ticket_status)).getCurrentTextColor());
		assertEquals(context.getString(R.string.yes), text(first, R.id.ticket_status_print));
		assertEquals("status 1", text(first, R.id.ticket_status));
		// 1250 cents shows as 12.5 in the default locale's currency format.
		assertEquals(NumberFormat.getCurrencyInstance().format(12.5), text(first, R.id.ticket_amount_paid));
		// A prize of 5000 cents shows as 50.
		assertEquals(NumberFormat.getCurrencyInstance().format(50), text(first, R.id.ticket_amount_premium));
		// a cash-out value replaces the prize, even a missing one
		assertEquals(NumberFormat.getCurrencyInstance().format(30), text(row(list, 1), R.id.ticket_amount_premium));
		// Row 2 has a null prize and a 100 cent cash-out, shown as 1.
		assertEquals(NumberFormat.getCurrencyInstance().format(1), text(row(list, 2), R.id.ticket_amount_premium));

		TicketListAdapter adapter = (TicketListAdapter) list.getAdapter();
		// setTickets swaps the data; another layout pass is needed before the rows show it.
		adapter.setTickets(Arrays.asList(ticket("B-9", 1, 0, 0)));
		layout(list);
		assertEquals("B-9", text(row(list, 0), R.id.ticket_id));
		assertEquals(1, list.getChildCount());
		// A null list is taken as empty.
		adapter.setTickets(null);
		layout(list);
		assertEquals(0, list.getChildCount());
		adapter.setTickets(new ArrayList<>());
		assertEquals(0, adapter.getItemCount());
	}

	@Test
	public void handsEachButtonAndItsTicketToTheListener() {
		set("cancelamentoPassador", "liberarReimpressao", "permiteCashOut");
		DadosListagembilhetes waiting = ticket("B-1", 1, 5000, 0);
		// The waiting ticket is in row 1, so the listener must receive that row's own ticket.
		View row = row(show(ticket("B-0", 3, 0, 0), waiting), 1);
		// Status 1 with all three flags shows every button.
		assertEquals(Arrays.toString(new int[] {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE}), Arrays.toString(buttons(row)));

		int[] ids = {R.id.btn_cancel_ticket, R.id.btn_print_ticket, R.id.btn_detail_ticket, R.id.btn_cash_out};
		for (int id : ids) {
			row.findViewById(id).performClick();
		}
		assertEquals(4, clicks.size());
		for (int i = 0; i < ids.length; i++) {
			// Same instances: the listener gets the exact button view and the very ticket object
			// that was passed in.
			assertSame(row.findViewById(ids[i]), clicks.get(i)[0]);
			assertSame(waiting, clicks.get(i)[1]);
		}
	}

	@Test
	public void colorsTheStatusUnlessTheListingHidesIt() {
		ShadowBuild.setModel("smart");
		RecyclerView list = show(ticket("1", 1, 0, 0), ticket("2", 2, 0, 0), ticket("3", 3, 0, 0), ticket("4", 4, 0, 0),
				ticket("5", 5, 0, 0), ticket("6", 6, 0, 0), ticket("7", 9, 0, 0));
		// Status 1 is #FFBB00, 2 is #F10E3B, and 3 and 6 are #26BF59; 4, 5 and the unknown 9 fall
		// back to #D6D6D6.
		String[] colors = {"#FFBB00", "#F10E3B", "#26BF59", "#D6D6D6", "#D6D6D6", "#26BF59", "#D6D6D6"};
		for (int i = 0; i < colors.length; i++) {
			assertEquals(Color.parseColor(colors[i]), ((TextView) row(list, i).findViewById(R.id.ticket_status)).getCurrentTextColor());
		}

		set("naoExibirStatusListagem");
		// With naoExibirStatusListagem the status keeps a plain TextView's default color, though
		// its text still shows.
		View row = row(show(ticket("1", 1, 0, 0)), 0);
		int defaultColor = new TextView(context).getCurrentTextColor();
		assertEquals(defaultColor, ((TextView) row.findViewById(R.id.ticket_status)).getCurrentTextColor());
		assertEquals("status 1", text(row, R.id.ticket_status));
	}

	@Test
	public void settingsHideThePrintColumnAndTheDetailButton() {
		// No flags: the print column is GONE and the detail button shows.
		View row = row(show(ticket("1", 3, 0, 0)), 0);
		assertEquals(View.GONE, visibility(row, R.id.ticket_status_print));
		assertEquals(View.VISIBLE, visibility(row, R.id.btn_detail_ticket));

		set("impressaoExclusiva", "naoExibirStatusListagem");
		// With these two flags, column3 and column9 show, the print column reads yes, and the
		// detail button is GONE.
		row = row(show(ticket("1", 3, 0, 0)), 0);
		assertEquals(View.VISIBLE, visibility(row, R.id.column3));
		assertEquals(View.VISIBLE, visibility(row, R.id.column9));
		assertEquals(context.getString(R.string.yes), text(row, R.id.ticket_status_print));
		assertEquals(View.GONE, visibility(row, R.id.btn_detail_ticket));
	}

	@Test
	public void hiddenButtonsKeepTheirSpaceOnlyOnSmartTerminals() {
		set("naoExibirStatusListagem");
		// Status 3 with only naoExibirStatusListagem hides all four buttons, and on a model that
		// is not smart, hidden means GONE.
		assertEquals(Arrays.toString(new int[] {View.GONE, View.GONE, View.GONE, View.GONE}),
				Arrays.toString(buttons(row(show(ticket("1", 3, 0, 0)), 0))));

		// Upper case still matches because the model is lower-cased before the check; hidden
		// buttons turn INVISIBLE and keep their space.
		ShadowBuild.setModel("SMART POS");
		assertEquals(Arrays.toString(new int[] {View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE}),
				Arrays.toString(buttons(row(show(ticket("1", 3, 0, 0)), 0))));
	}

	@Test
	public void canceledTicketLosesItsActionsAndCashOutNeedsWaitingAndPermission() {
		set("cancelamentoPassador", "liberarReimpressao", "permiteCashOut");
		// Status 4, canceled, hides every button despite all the permission flags.
		assertEquals(Arrays.toString(new int[] {View.GONE, View.GONE, View.GONE, View.GONE}),
				Arrays.toString(buttons(row(show(ticket("1", 4, 0, 0)), 0))));
		// Status 2 is not waiting for a result, so there is no cash-out.
		assertEquals(View.GONE, visibility(row(show(ticket("3", 2, 0, 0)), 0), R.id.btn_cash_out));

		ShadowBuild.setModel("smart");
		RecyclerView list = show(ticket("1", 4, 0, 0), ticket("2", 1, 0, 0), ticket("3", 2, 0, 0));
		// On a smart model the same rules give INVISIBLE; only the waiting ticket in row 1 shows
		// cash-out.
		assertEquals(View.INVISIBLE, visibility(row(list, 0), R.id.btn_cash_out));
		assertEquals(View.VISIBLE, visibility(row(list, 1), R.id.btn_cash_out));
		assertEquals(View.INVISIBLE, visibility(row(list, 2), R.id.btn_cash_out));

		// Writes false directly, since set only writes true.
		context.getSharedPreferences(Settings.PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("permiteCashOut", false).commit();
		// Without permiteCashOut, even a waiting ticket's cash-out button is hidden.
		assertEquals(View.INVISIBLE, visibility(row(show(ticket("2", 1, 0, 0)), 0), R.id.btn_cash_out));
	}

	@Test
	public void onlyTheFirstRowShowsTitlesAndDividers() {
		RecyclerView list = show(ticket("1", 1, 0, 0), ticket("2", 1, 0, 0));
		int[] ids = {R.id.ticket_title, R.id.ticket_date_title, R.id.ticket_status_print_title, R.id.ticket_status_title,
				R.id.ticket_amount_paid_title, R.id.ticket_amount_premium_title, R.id.ticket_options_title,
				R.id.ticket_nome_cliente_title, R.id.ticket_nome_usuario_title, R.id.divider_column1, R.id.divider_column5,
				R.id.divider_column9};
		// Column titles and dividers show in row 0 only and are GONE in later rows.
		for (int id : ids) {
			assertEquals(View.VISIBLE, visibility(row(list, 0), id));
			assertEquals(View.GONE, visibility(row(list, 1), id));
		}
	}
}
