/*
 * Immutable holder for one report row, set only in the constructor and read through getters; the
 * ticket list and its tests build one per ticket. The only derived value is isCanceled, which
 * compares the numeric status with TicketStatus.
 */
package cambista.sportingplay.info.cambistamobile.entities.relatorio;

/**
 * One row of the ticket report. The moment is the server's date-time text and amounts are in
 * cents.
 */
public class DadosListagembilhetes {
	private final String idbilhete;
	/**
	 * Server text such as 2026-12-15T17:40:43, which DateFormatter shows as 15/12/2026 17:40.
	 */
	private final String momento;
	private final String nomeUsuarioVenda;
	private final String nomeCliente;
	private final int idStatus;
	private final String nomeStatus;
	private final boolean impresso;
	private final int valorPago;
	/**
	 * Boxed, so it may be null; the list tests show a non-zero valorCashout printed in the prize
	 * column in its place.
	 */
	private final Integer valorPremio;
	private final int valorCashout;

	public DadosListagembilhetes(String idbilhete, String momento, String nomeUsuarioVenda, String nomeCliente, int idStatus,
			String nomeStatus, boolean impresso, int valorPago, Integer valorPremio, int valorCashout) {
		this.idbilhete = idbilhete;
		this.momento = momento;
		this.nomeUsuarioVenda = nomeUsuarioVenda;
		this.nomeCliente = nomeCliente;
		this.idStatus = idStatus;
		this.nomeStatus = nomeStatus;
		this.impresso = impresso;
		this.valorPago = valorPago;
		this.valorPremio = valorPremio;
		this.valorCashout = valorCashout;
	}

	public String getIdbilhete() {
		return idbilhete;
	}

	public String getMomento() {
		return momento;
	}

	public String getNomeUsuarioVenda() {
		return nomeUsuarioVenda;
	}

	public String getNomeCliente() {
		return nomeCliente;
	}

	public int getIdStatus() {
		return idStatus;
	}

	public String getNomeStatus() {
		return nomeStatus;
	}

	public boolean getImpresso() {
		return impresso;
	}

	public int getValorPago() {
		return valorPago;
	}

	public Integer getValorPremio() {
		return valorPremio;
	}

	public int getValorCashout() {
		return valorCashout;
	}

	/**
	 * True only for id 4; other ids, including ones with no TicketStatus constant such as 9, count
	 * as not canceled.
	 */
	public boolean isCanceled() {
		return idStatus == TicketStatus.TICKET_CANCELED.getId();
	}
}
