/*
 * Shows a list of ticket records in a RecyclerView, one inflated row per ticket. Each row has
 * columns for id, date, user, print flag, status and amounts, plus four action buttons.
 * onCreateViewHolder inflates a row and TicketViewHolder looks up its views once. onBindViewHolder
 * then fills those views from the ticket at that position and from app-wide settings read on every
 * bind, which decide which columns and buttons show. Only the first row carries the column titles
 * and dividers, and all buttons report to one TicketActionListener with the clicked view and its
 * ticket.
 */
package ticketlist;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cambista.sportingplay.info.cambistamobile.R;
import cambista.sportingplay.info.cambistamobile.SportingApplication;
import cambista.sportingplay.info.cambistamobile.entities.relatorio.DadosListagembilhetes;
import cambista.sportingplay.info.cambistamobile.entities.relatorio.TicketStatus;
import cambista.sportingplay.info.cambistamobile.util.DateFormatter;
import cambista.sportingplay.info.cambistamobile.util.CalendarUtils;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter for the ticket list {@link RecyclerView}. Displays the details of {@link DadosListagembilhetes} objects.
 *
 */
public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.TicketViewHolder> {
	/**
	 * Used only to look up the yes and no strings for the print column.
	 */
	private Context context;

	/**
	 * May be null; getItemCount and getTicket treat null and empty the same way, as no rows.
	 */
	private List<DadosListagembilhetes> tickets;
	/**
	 * Receives every button click from every row; it is set once, in the constructor.
	 */
	private TicketActionListener listener;

	public TicketListAdapter(Context context, @NonNull TicketActionListener listener, @Nullable List<DadosListagembilhetes> tickets) {
		this.context = context;

		this.listener = listener;
		this.tickets = tickets;
	}

	/**
	 * Maps a status id to a text color: 1, 2 and the 3/6 pair each get their own color, while 4, 5
	 * and any unlisted id share the same grey. The color is applied only when the setting to hide
	 * list status is off, so with that setting on, the status text keeps whatever color the view
	 * already had.
	 */
	private void updateStatusColor(@NonNull TicketViewHolder holder, int idStatus) {
		int color;

		switch (idStatus) {
			case 4:
				color = Color.parseColor("#D6D6D6");
				break;

			case 1:
				color = Color.parseColor("#FFBB00");
				break;

			case 3:
			case 6:
				color = Color.parseColor("#26BF59");
				break;

			case 2:
				color = Color.parseColor("#F10E3B");
				break;

			case 5:
			default:
				color = Color.parseColor("#D6D6D6");
				break;
		}

		if (!SportingApplication.getInstance().getSettings().getNaoExibirStatusListagem()) {
			holder.status.setTextColor(color);
		}
	}

	/**
	 * Shows or hides the nine column titles and nine dividers together, so a row has either the
	 * full header or none of it.
	 */
	private void setColumnsVisibility(@NonNull TicketViewHolder holder, int visibility) {
		holder.title.setVisibility(visibility);
		holder.dateTitle.setVisibility(visibility);
		holder.statusPrintTitle.setVisibility(visibility);
		holder.statusTitle.setVisibility(visibility);
		holder.amountPaidTitle.setVisibility(visibility);
		holder.amountPremiumTitle.setVisibility(visibility);
		holder.optionsTitle.setVisibility(visibility);
		holder.clientNameTitle.setVisibility(visibility);
		holder.userNameTitle.setVisibility(visibility);

		holder.divider1.setVisibility(visibility);
		holder.divider2.setVisibility(visibility);
		holder.divider3.setVisibility(visibility);
		holder.divider4.setVisibility(visibility);
		holder.divider5.setVisibility(visibility);
		holder.divider6.setVisibility(visibility);
		holder.divider7.setVisibility(visibility);
		holder.divider8.setVisibility(visibility);
		holder.divider9.setVisibility(visibility);
	}

	/**
	 * Fills one row. Views are recycled, so each bind first resets the four buttons to VISIBLE
	 * before the checks below hide them again. Settings are read fresh on every bind, so a
	 * settings change shows on the next bind.
	 */
	@Override
	public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
		DadosListagembilhetes item = getTicket(position);

		// With both of these settings off, the print cell is hidden further down.
		Boolean printVisible = SportingApplication.getInstance().getSettings().getExibirImpresso()
				|| SportingApplication.getInstance().getSettings().getImpressaoExclusiva();
		Boolean cancelamentoPassadorAtivo = SportingApplication.getInstance().getSettings().getCancelamentoPassador();
		Boolean liberarReImpressaoAtivo = SportingApplication.getInstance().getSettings().getLiberarReimpressao();
		Boolean ocultarStatusListagem = SportingApplication.getInstance().getSettings().getNaoExibirStatusListagem();

		holder.cancelButton.setVisibility(View.VISIBLE);
		holder.printButton.setVisibility(View.VISIBLE);
		holder.detailButton.setVisibility(View.VISIBLE);
		holder.cashOutButton.setVisibility(View.VISIBLE);

		// Exclusive printing forces the column 3 and column 9 layouts visible.
		if (SportingApplication.getInstance().getSettings().getImpressaoExclusiva()) {
			holder.column9Layout.setVisibility(View.VISIBLE);
			holder.column3Layout.setVisibility(View.VISIBLE);
		}

		// A null item happens only when the list is null or empty. In that case no fields are
		// filled, but bindActions still runs with a null ticket.
		if (item != null) {

			// Only the first row shows the column titles and dividers
			if (position != 0) {
				setColumnsVisibility(holder, View.GONE);
			}
			else
			{
				setColumnsVisibility(holder, View.VISIBLE);
			}

			holder.ticketId.setText(item.getIdbilhete());

			// When the smart-terminal check passes, the date is parsed and reformatted through
			// CalendarUtils, and the client name and status color are set. Otherwise only the date
			// is set, through DateFormatter.
			if("azul".toLowerCase().contains("smart".toLowerCase()) || SportingApplication.getInstance().isSmartTerminal()) {
				Calendar dateMoment = CalendarUtils.parseCalendar(item.getMomento());
				String date = CalendarUtils.formatCalendar(dateMoment);
				holder.ticketDate.setText(date);

				holder.clientName.setText(item.getNomeCliente());

				int idStatus = item.getIdStatus();
				updateStatusColor(holder, idStatus);
			} else {
				holder.ticketDate.setText(DateFormatter.format(item.getMomento()));
			}

			holder.userName.setText(item.getNomeUsuarioVenda());

			if (printVisible) {
				// Shows yes or no depending on the ticket's printed flag.
				holder.statusPrint.setText(item.getImpresso() ? context.getString(R.string.yes) : context.getString(R.string.no));
			}
			else {
				holder.statusPrint.setVisibility(View.GONE);
			}

			if (SportingApplication.getInstance().getSettings().getNaoExibirStatusListagem()) {
				holder.status.setText(item.getNomeStatus());
			} else {
				holder.status.setText(item.getNomeStatus());
			}

			// Values are whole cents, so 1250 becomes 12.5 and is formatted in the device locale's
			// currency.
			holder.amountPaid.setText(NumberFormat.getCurrencyInstance().format((item.getValorPago() / 100d)));

			Integer valorPremio = item.getValorPremio();

			// A cash-out value, when present, replaces the prize
			Integer premio = item.getValorCashout() > 0 ? item.getValorCashout() : valorPremio;

			// For example, a cash-out of 3000 with a prize of 5000 shows 30.00, while a cash-out
			// of 0 shows 50.00.
			holder.amountPremium.setText(NumberFormat.getCurrencyInstance().format((premio / 100d)));

			// A canceled ticket loses all four buttons, though the cash-out check at the end can
			// still show that one again.
			if (item.isCanceled()) {
				holder.cancelButton.setVisibility(View.GONE);
				holder.printButton.setVisibility(View.GONE);
				holder.detailButton.setVisibility(View.GONE);
				holder.cashOutButton.setVisibility(View.GONE);
			}

			// Each disabled feature hides its button. INVISIBLE on smart terminals keeps the
			// button's space in the layout, while GONE elsewhere removes that space.
			if (!cancelamentoPassadorAtivo) {
				if("azul".toLowerCase().contains("smart".toLowerCase()) || SportingApplication.getInstance().isSmartTerminal()) {
					holder.cancelButton.setVisibility(View.INVISIBLE);
				} else {
					holder.cancelButton.setVisibility(View.GONE);
				}
			}

			if (!liberarReImpressaoAtivo) {
				if("azul".toLowerCase().contains("smart".toLowerCase()) || SportingApplication.getInstance().isSmartTerminal()) {
					holder.printButton.setVisibility(View.INVISIBLE);
				} else {
					holder.printButton.setVisibility(View.GONE);
				}
			}

			// When the list status is hidden, the detail button is hidden too, in the same
			// INVISIBLE-or-GONE way.
			if (ocultarStatusListagem) {
				if("azul".toLowerCase().contains("smart".toLowerCase()) || SportingApplication.getInstance().isSmartTerminal()) {
					holder.detailButton.setVisibility(View.INVISIBLE);
				} else {
					holder.detailButton.setVisibility(View.GONE);
				}
			}

			// Cash-out shows only for tickets waiting for a result when the setting allows it.
			// This check decides the button's final state regardless of the steps above.
			if ((item.getIdStatus() == TicketStatus.WAITING_FOR_RESULT.getId()) && SportingApplication.getInstance().getSettings().getPermiteCashOut()) {
				holder.cashOutButton.setVisibility(View.VISIBLE);
			} else if ("azul".toLowerCase().contains("smart".toLowerCase()) || SportingApplication.getInstance().isSmartTerminal()) {
				holder.cashOutButton.setVisibility(View.INVISIBLE);
			} else {
				holder.cashOutButton.setVisibility(View.GONE);
			}
		}

		// Runs for every row, even with a null item, so the click handlers always match the row's
		// current ticket after recycling.
		holder.bindActions(item, listener);

	}

	/**
	 * Inflates the row without attaching it to the parent, since RecyclerView adds the row itself.
	 */
	@Override
	public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		View view = inflater.inflate(R.layout.list_ticket_content, parent, false);

		return new TicketViewHolder(view);
	}

	/**
	 * Replaces the list and redraws every row; passing null or an empty list leaves zero rows.
	 */
	public void setTickets(@Nullable List<DadosListagembilhetes> tickets) {
		this.tickets = tickets;
		notifyDataSetChanged();
	}

	/**
	 * Returns null for a null or empty list; otherwise the position must lie within the list, or
	 * get throws.
	 */
	@Nullable
	private DadosListagembilhetes getTicket(int position) {
		return (tickets == null || tickets.isEmpty()) ? null : tickets.get(position);
	}

	/**
	 * Null and empty lists both give 0 rows.
	 */
	@Override
	public int getItemCount() {
		return (tickets == null || tickets.isEmpty()) ? 0 : tickets.size();
	}

	/**
	 * Looks up every row view once, at creation, so binds don't search the view tree again. The
	 * NonNull marks rely on the inflated layout containing each id.
	 */
	class TicketViewHolder extends RecyclerView.ViewHolder {
		@NonNull
		final ConstraintLayout column9Layout;

		@NonNull
		final ConstraintLayout column3Layout;

		@NonNull
		final TextView title;

		@NonNull
		final TextView dateTitle;

		@NonNull
		final TextView statusPrintTitle;

		@NonNull
		final TextView statusTitle;

		@NonNull
		final TextView amountPaidTitle;

		@NonNull
		final TextView amountPremiumTitle;

		@NonNull
		final TextView optionsTitle;

		@NonNull
		final TextView clientNameTitle;

		@NonNull
		final TextView userNameTitle;

		@NonNull
		final TextView userName;

		@NonNull
		final TextView ticketId;

		@NonNull
		final TextView ticketDate;

		@NonNull
		final TextView statusPrint;

		@NonNull
		final TextView status;

		@NonNull
		final TextView amountPaid;

		@NonNull
		final TextView amountPremium;

		@NonNull
		final Button cancelButton;

		@NonNull
		final Button printButton;

		@NonNull
		final Button detailButton;

		@NonNull
		final Button cashOutButton;

		@NonNull
		final TextView clientName;

		@NonNull
		final View divider1;

		@NonNull
		final View divider2;

		@NonNull
		final View divider3;

		@NonNull
		final View divider4;

		@NonNull
		final View divider5;

		@NonNull
		final View divider6;

		@NonNull
		final View divider7;

		@NonNull
		final View divider8;

		@NonNull
		final View divider9;

		TicketViewHolder(@NonNull View view) {
			super(view);

			title = view.findViewById(R.id.ticket_title);
			dateTitle = view.findViewById(R.id.ticket_date_title);
			statusPrintTitle = view.findViewById(R.id.ticket_status_print_title);
			statusTitle = view.findViewById(R.id.ticket_status_title);
			amountPaidTitle = view.findViewById(R.id.ticket_amount_paid_title);
			amountPremiumTitle = view.findViewById(R.id.ticket_amount_premium_title);
			optionsTitle = view.findViewById(R.id.ticket_options_title);
			clientNameTitle = view.findViewById(R.id.ticket_nome_cliente_title);
			userNameTitle = view.findViewById(R.id.ticket_nome_usuario_title);

			userName = view.findViewById(R.id.ticket_nome_usuario);

			divider1 = view.findViewById(R.id.divider_column1);
			divider2 = view.findViewById(R.id.divider_column2);
			divider3 = view.findViewById(R.id.divider_column3);
			divider4 = view.findViewById(R.id.divider_column4);
			divider5 = view.findViewById(R.id.divider_column5);
			divider6 = view.findViewById(R.id.divider_column6);
			divider7 = view.findViewById(R.id.divider_column7);
			divider8 = view.findViewById(R.id.divider_column8);
			divider9 = view.findViewById(R.id.divider_column9);

			ticketId = view.findViewById(R.id.ticket_id);
			ticketDate = view.findViewById(R.id.ticket_date);
			statusPrint = view.findViewById(R.id.ticket_status_print);
			status = view.findViewById(R.id.ticket_status);
			amountPaid = view.findViewById(R.id.ticket_amount_paid);
			amountPremium = view.findViewById(R.id.ticket_amount_premium);
			cancelButton = view.findViewById(R.id.btn_cancel_ticket);
			printButton = view.findViewById(R.id.btn_print_ticket);
			detailButton = view.findViewById(R.id.btn_detail_ticket);

			cashOutButton = view.findViewById(R.id.btn_cash_out);
			clientName = view.findViewById(R.id.ticket_nome_cliente);

			column9Layout = view.findViewById(R.id.column9);
			column3Layout = view.findViewById(R.id.column3);
		}

		/**
		 * Re-registers all four click listeners on each bind, replacing the handlers left from the
		 * row's previous ticket.
		 */
		public void bindActions(@Nullable DadosListagembilhetes ticket, @NonNull TicketActionListener listener) {
			cancelButton.setOnClickListener(v -> onCancelClick(listener, ticket, v));
			printButton.setOnClickListener(v -> onPrintClick(listener, ticket, v));
			detailButton.setOnClickListener(v -> onDetailClick(listener, ticket, v));
			cashOutButton.setOnClickListener(v -> onCashOutClick(listener, ticket, v));
		}

		/**
		 * All four handlers make the same call, so only the clicked view v distinguishes the
		 * action for the listener.
		 */
		private void onCancelClick(@NonNull TicketActionListener listener, @Nullable DadosListagembilhetes ticket, @NonNull View v) {
			listener.onTicketAction(v, ticket);
		}

		private void onPrintClick(@NonNull TicketActionListener listener, @Nullable DadosListagembilhetes ticket, @NonNull View v) {
			listener.onTicketAction(v, ticket);
		}

		private void onDetailClick(@NonNull TicketActionListener listener, @Nullable DadosListagembilhetes ticket, @NonNull View v) {
			listener.onTicketAction(v, ticket);
		}

		private void onCashOutClick(@NonNull TicketActionListener listener, @Nullable DadosListagembilhetes ticket, @NonNull View v) {
			listener.onTicketAction(v, ticket);
		}
	}
}
