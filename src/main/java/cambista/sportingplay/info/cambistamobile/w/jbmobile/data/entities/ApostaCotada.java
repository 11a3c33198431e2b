/*
 * Immutable row that ApostaCotadaDao inserts and loads back; the DAO tests read every field back
 * unchanged, including a null strJogo.
 */
package cambista.sportingplay.info.cambistamobile.w.jbmobile.data.entities;

/**
 * A quoted bet, one row of APOSTA_COTADA. Only strJogo may be null.
 */
public class ApostaCotada {
   /**
    * Test values such as 12.5 and 0.75 are exact in binary, so the round trip can compare with
    * delta 0.
    */
   private final double numValorPagoCotada;
   private final long sntTipoJogo;
   private final String strJogo;
   private final long tnyExtracao;
   /**
    * A whole-number percent; AppExample prints it followed by %.
    */
   private final int intPercPagoCotada;

   public ApostaCotada(double numValorPagoCotada, long sntTipoJogo, String strJogo, long tnyExtracao, int intPercPagoCotada) {
      this.numValorPagoCotada = numValorPagoCotada;
      this.sntTipoJogo = sntTipoJogo;
      this.strJogo = strJogo;
      this.tnyExtracao = tnyExtracao;
      this.intPercPagoCotada = intPercPagoCotada;
   }

   public double getNumValorPagoCotada() {
      return numValorPagoCotada;
   }

   public long getSntTipoJogo() {
      return sntTipoJogo;
   }

   public String getStrJogo() {
      return strJogo;
   }

   public long getTnyExtracao() {
      return tnyExtracao;
   }

   public int getIntPercPagoCotada() {
      return intPercPagoCotada;
   }
}
