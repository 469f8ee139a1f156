/*
 * Resolves images for payment codes and for URLs, and hands each one to a BitmapCallback as an
 * ImageDetails. A payment code is matched against a long if/else chain to pick a bundled drawable,
 * which goes through ErrorLogger.drawableToBitmap before the callback runs on the calling thread.
 * URL requests block on an ImageFetchTask future. The fuller URL overload also merges concurrent
 * requests for the same URL through CallbackRegistry.callbacks, reads and fills ImageCache.cache,
 * and falls back to a bundled drawable when the fetch gives no image. One instance is shared
 * through getInstance.
 */
package com.payu.assetprovider

import android.content.Context
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import com.zenneto.nammametro.logs.ErrorLogger
import com.google.android.gms.dynamite.b
import com.payu.assetprovider.completionmanager.CallbackRegistry
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.imagecache.ImageCache
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.task.ImageFetchTask

/**
 * The only instance comes from getInstance, because the constructor is private. _context is a
 * public var, so any caller can replace it, and both get and the URL overload read it at call time
 * to load drawables.
 */
class AssetManager private constructor(var _context: Context) {

    /**
     * Uses R.drawable.payu_placeholder as the fallback, so a code that matches no branch still
     * produces an image instead of the caller having to supply a default.
     */
    fun get(pmtCode: String, callback: BitmapCallback) {
        get(pmtCode, R.drawable.payu_placeholder, callback)
    }

    /**
     * Calls the callback exactly once, synchronously, on the caller's thread, with pmtCode as the
     * key. Nothing is fetched or cached here; only bundled resources are used.
     */
    fun get(pmtCode: String, defaultDrawableId: Int, callback: BitmapCallback) {
        // Starts at the caller's default and is overwritten only when a branch matches, so an
        // unknown code such as an empty string keeps defaultDrawableId.
        var drawableId = defaultDrawableId
        val context = _context
        // Each branch compares pmtCode with equals against the values that b.b returns for
        // PaymentTypes entries, and the first match wins. Several branches lead to the same
        // drawable: payu_citi, payu_au_bank and payu_payzapp each appear in two branches. Removing
        // one of those branches therefore leaves the other codes on the same image.
        if (pmtCode.equals(b.b(PaymentTypes.ALLB))) {
            drawableId = R.drawable.payu_allahabadbank
        } else if (pmtCode.equals(b.b(PaymentTypes.ADBB)) || pmtCode.equals(b.b(PaymentTypes.ANDBENCC)) || pmtCode.equals(b.b(PaymentTypes.ABNBTPV))) {
            drawableId = R.drawable.payu_andhrabank
        } else if (pmtCode.equals(b.b(PaymentTypes.ABIRLA))) {
            drawableId = R.drawable.payu_aditya_birla_payments
        } else if (pmtCode.equals(b.b(PaymentTypes.AXISCNB)) || pmtCode.equals(b.b(PaymentTypes.AXIS)) || pmtCode.equals(b.b(PaymentTypes.AXIB)) || pmtCode.equals(b.b(PaymentTypes.UTIBENCC)) || pmtCode.equals(b.b(PaymentTypes.AXNBTPV)) || pmtCode.equals(b.b(PaymentTypes.AXISD))) {
            drawableId = R.drawable.payu_axisbank
        } else if (pmtCode.equals(b.b(PaymentTypes.AIRNB)) || pmtCode.equals(b.b(PaymentTypes.AMON))) {
            drawableId = R.drawable.payu_airtel
        } else if (pmtCode.equals(b.b(PaymentTypes.BBRB)) || pmtCode.equals(b.b(PaymentTypes.BOB)) || pmtCode.equals(b.b(PaymentTypes.BBCB)) || pmtCode.equals(b.b(PaymentTypes.BARBENCC)) || pmtCode.equals(b.b(PaymentTypes.BOBD))) {
            drawableId = R.drawable.payu_bank_of_baroda
        } else if (pmtCode.equals(b.b(PaymentTypes.BBKB))) {
            drawableId = R.drawable.payu_bankofbahrainkuwait
        } else if (pmtCode.equals(b.b(PaymentTypes.BHNB))) {
            drawableId = R.drawable.payu_the_bharat_co_op_bank_ltd
        } else if (pmtCode.equals(b.b(PaymentTypes.BMNN))) {
            drawableId = R.drawable.payu_payzapp
        } else if (pmtCode.equals(b.b(PaymentTypes.BOIB)) || pmtCode.equals(b.b(PaymentTypes.BKIDENCC))) {
            drawableId = R.drawable.payu_bank_of_india
        } else if (pmtCode.equals(b.b(PaymentTypes.BOMB)) || pmtCode.equals(b.b(PaymentTypes.MAHBENCC))) {
            drawableId = R.drawable.payu_bank_of_maharastra
        } else if (pmtCode.equals(b.b(PaymentTypes.CABB)) || pmtCode.equals(b.b(PaymentTypes.CNRBENCC)) || pmtCode.equals(b.b(PaymentTypes.CBNBTPV))) {
            drawableId = R.drawable.payu_canara_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.CBIB)) || pmtCode.equals(b.b(PaymentTypes.CBINENCC))) {
            drawableId = R.drawable.payu_central_bank_of_india
        } else if (pmtCode.equals(b.b(PaymentTypes.CITNB)) || pmtCode.equals(b.b(PaymentTypes.CITIRDR)) || pmtCode.equals(b.b(PaymentTypes.CITI))) {
            drawableId = R.drawable.payu_citi
        } else if (pmtCode.equals(b.b(PaymentTypes.CORP)) || pmtCode.equals(b.b(PaymentTypes.CRPB)) || pmtCode.equals(b.b(PaymentTypes.CRBP))) {
            drawableId = R.drawable.payu_corporation_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.CSBN)) || pmtCode.equals(b.b(PaymentTypes.CSBNBTPV))) {
            drawableId = R.drawable.payu_catholic_syrianbank
        } else if (pmtCode.equals(b.b(PaymentTypes.CSMSNB)) || pmtCode.equals(b.b(PaymentTypes.COSBENCC))) {
            drawableId = R.drawable.payu_cosmos_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.CUBB)) || pmtCode.equals(b.b(PaymentTypes.CIUBENCC))) {
            drawableId = R.drawable.payu_city_union_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.DBSB)) || pmtCode.equals(b.b(PaymentTypes.DBSSENCC))) {
            drawableId = R.drawable.payu_dbs_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.DCBB)) || pmtCode.equals(b.b(PaymentTypes.DCBLENCC)) || pmtCode.equals(b.b(PaymentTypes.DCBCORP))) {
            drawableId = R.drawable.payu_dcb
        } else if (pmtCode.equals(b.b(PaymentTypes.DENN))) {
            drawableId = R.drawable.payu_dena_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.DLSB)) || pmtCode.equals(b.b(PaymentTypes.DLXBENCC)) || pmtCode.equals(b.b(PaymentTypes.DLSBCORP)) || pmtCode.equals(b.b(PaymentTypes.DLSNBTPV))) {
            drawableId = R.drawable.payu_dhanlaxmi_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.DSHB)) || pmtCode.equals(b.b(PaymentTypes.DEUTENCC))) {
            drawableId = R.drawable.payu_deutsche_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.FEDB)) || pmtCode.equals(b.b(PaymentTypes.FDRLENCC)) || pmtCode.equals(b.b(PaymentTypes.FEDERAL)) || pmtCode.equals(b.b(PaymentTypes.FEDED))) {
            drawableId = R.drawable.payu_federal_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.HDFB)) || pmtCode.equals(b.b(PaymentTypes.HDFCENCC)) || pmtCode.equals(b.b(PaymentTypes.HDFCCONB)) || pmtCode.equals(b.b(PaymentTypes.HDFC)) || pmtCode.equals(b.b(PaymentTypes.HDFCD)) || pmtCode.equals(b.b(PaymentTypes.HDFNBTPV))) {
            drawableId = R.drawable.payu_hdfc_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.ICIB)) || pmtCode.equals(b.b(PaymentTypes.ICICB)) || pmtCode.equals(b.b(PaymentTypes.ICICENCC)) || pmtCode.equals(b.b(PaymentTypes.ICICICNB)) || pmtCode.equals(b.b(PaymentTypes.ICICI)) || pmtCode.equals(b.b(PaymentTypes.ICICID)) || pmtCode.equals(b.b(PaymentTypes.ICINBTPV))) {
            drawableId = R.drawable.payu_icici_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.IDBB)) || pmtCode.equals(b.b(PaymentTypes.IBKLENCC)) || pmtCode.equals(b.b(PaymentTypes.IDBC))) {
            drawableId = R.drawable.payu_idbi
        } else if (pmtCode.equals(b.b(PaymentTypes.IDFCNB)) || pmtCode.equals(b.b(PaymentTypes.IDFBENCC)) || pmtCode.equals(b.b(PaymentTypes.IDFNBTPV))) {
            drawableId = R.drawable.payu_idfc_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.INDB))) {
            drawableId = R.drawable.payu_indian_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.INGB))) {
            drawableId = R.drawable.payu_ing_vysya_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.INIB)) || pmtCode.equals(b.b(PaymentTypes.INDUS)) || pmtCode.equals(b.b(PaymentTypes.INDBENCC))) {
            drawableId = R.drawable.payu_indus_ind_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.INOB)) || pmtCode.equals(b.b(PaymentTypes.IOBAENCC)) || pmtCode.equals(b.b(PaymentTypes.IOB)) || pmtCode.equals(b.b(PaymentTypes.IOBNBTPV))) {
            drawableId = R.drawable.payu_indian_overseas_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.JAKB))) {
            drawableId = R.drawable.payu_j_k_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.JSBNB))) {
            drawableId = R.drawable.payu_janata_sahakari_bank_pune
        } else if (pmtCode.equals(b.b(PaymentTypes.KRKB)) || pmtCode.equals(b.b(PaymentTypes.KARBENCC))) {
            drawableId = R.drawable.payu_karnataka_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.KRVB)) || pmtCode.equals(b.b(PaymentTypes.KVBLENCC)) || pmtCode.equals(b.b(PaymentTypes.KRVBC)) || pmtCode.equals(b.b(PaymentTypes.KVBNBTPV))) {
            drawableId = R.drawable.payu_karur_vysya_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.LAZYPAY))) {
            drawableId = R.drawable.payu_emi_lazy_pay
        } else if (pmtCode.equals(b.b(PaymentTypes.LVBD)) || pmtCode.equals(b.b(PaymentTypes.LVRB)) || pmtCode.equals(b.b(PaymentTypes.LVBNBTPV)) || pmtCode.equals(b.b(PaymentTypes.LVCB))) {
            drawableId = R.drawable.payu_laxmi_vilas_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.OBCB)) || pmtCode.equals(b.b(PaymentTypes.ORBCENCC)) || pmtCode.equals(b.b(PaymentTypes.OBCNBTPV))) {
            drawableId = R.drawable.payu_oriental_bank_of_commerce
        } else if (pmtCode.equals(b.b(PaymentTypes.PMNB))) {
            drawableId = R.drawable.payu_punjab_maharashtra_co_operative_bank_limited
        } else if (pmtCode.equals(b.b(PaymentTypes.PNBB)) || pmtCode.equals(b.b(PaymentTypes.PUNBENCC)) || pmtCode.equals(b.b(PaymentTypes.PNBNBTPV)) || pmtCode.equals(b.b(PaymentTypes.CPNB))) {
            drawableId = R.drawable.payu_punjab_national_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.PSBNB)) || pmtCode.equals(b.b(PaymentTypes.PSIBENCC))) {
            drawableId = R.drawable.payu_punjab_sind_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.RBL)) || pmtCode.equals(b.b(PaymentTypes.RATNENCC)) || pmtCode.equals(b.b(PaymentTypes.RTN))) {
            drawableId = R.drawable.payu_rbl
        } else if (pmtCode.equals(b.b(PaymentTypes.RYBS))) {
            drawableId = R.drawable.payu_royal_bank_of_scotland
        } else if (pmtCode.equals(b.b(PaymentTypes.SBBJB)) || pmtCode.equals(b.b(PaymentTypes.SBNCORP)) || pmtCode.equals(b.b(PaymentTypes.SBTB)) || pmtCode.equals(b.b(PaymentTypes.SBI)) || pmtCode.equals(b.b(PaymentTypes.SBPB)) || pmtCode.equals(b.b(PaymentTypes.SBINBTPV)) || pmtCode.equals(b.b(PaymentTypes.SBMB)) || pmtCode.equals(b.b(PaymentTypes.SBIB)) || pmtCode.equals(b.b(PaymentTypes.SBINENCC)) || pmtCode.equals(b.b(PaymentTypes.SBHB))) {
            drawableId = R.drawable.payu_state_bank_of_india_corporate
        } else if (pmtCode.equals(b.b(PaymentTypes.SCBNB)) || pmtCode.equals(b.b(PaymentTypes.SDCB)) || pmtCode.equals(b.b(PaymentTypes.SCB)) || pmtCode.equals(b.b(PaymentTypes.SCBLENCC)) || pmtCode.equals(b.b(PaymentTypes.SCBNBTPV))) {
            drawableId = R.drawable.payu_standard_chartered_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.SOIB)) || pmtCode.equals(b.b(PaymentTypes.SIBLENCC))) {
            drawableId = R.drawable.payu_south_india_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.SRSWT))) {
            drawableId = R.drawable.payu_saraswat_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.SVCB)) || pmtCode.equals(b.b(PaymentTypes.SVCNB))) {
            drawableId = R.drawable.payu_shamrao_vithal
        } else if (pmtCode.equals(b.b(PaymentTypes.SYDB)) || pmtCode.equals(b.b(PaymentTypes.SYNBENCC)) || pmtCode.equals(b.b(PaymentTypes.SYNDB))) {
            drawableId = R.drawable.payu_syndicate_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.TBON))) {
            drawableId = R.drawable.payu_the_nainital_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.TMBB)) || pmtCode.equals(b.b(PaymentTypes.TMBLENCC))) {
            drawableId = R.drawable.payu_tamilnad_mercantile_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.UBIB)) || pmtCode.equals(b.b(PaymentTypes.UBINENCC)) || pmtCode.equals(b.b(PaymentTypes.UBIBC))) {
            drawableId = R.drawable.payu_union_bankof_india
        } else if (pmtCode.equals(b.b(PaymentTypes.UCOB)) || pmtCode.equals(b.b(PaymentTypes.UCBAENCC))) {
            drawableId = R.drawable.payu_uco_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.UNIB)) || pmtCode.equals(b.b(PaymentTypes.UTBIENCC))) {
            drawableId = R.drawable.payu_united_bank_of_india
        } else if (pmtCode.equals(b.b(PaymentTypes.VJYB))) {
            drawableId = R.drawable.payu_vijaya_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.YESB)) || pmtCode.equals(b.b(PaymentTypes.YES)) || pmtCode.equals(b.b(PaymentTypes.YESBENCC)) || pmtCode.equals(b.b(PaymentTypes.YESNBTPV))) {
            drawableId = R.drawable.payu_yes_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.HSBC))) {
            drawableId = R.drawable.payu_hsbc
        } else if (pmtCode.equals(b.b(PaymentTypes.ONEC))) {
            drawableId = R.drawable.payu_one_card
        } else if (pmtCode.equals(b.b(PaymentTypes.AUSF))) {
            drawableId = R.drawable.payu_au_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.AMZPAY))) {
            drawableId = R.drawable.payu_amazon
        } else if (pmtCode.equals(b.b(PaymentTypes.BKASH))) {
            drawableId = R.drawable.payu_bkash
        } else if (pmtCode.equals(b.b(PaymentTypes.CPMC)) || pmtCode.equals(b.b(PaymentTypes.CITIENCC))) {
            drawableId = R.drawable.payu_citi
        } else if (pmtCode.equals(b.b(PaymentTypes.DONE))) {
            drawableId = R.drawable.payu_done_card
        } else if (pmtCode.equals(b.b(PaymentTypes.FREC))) {
            drawableId = R.drawable.payu_freecharge
        } else if (pmtCode.equals(b.b(PaymentTypes.ICASH)) || pmtCode.equals(b.b(PaymentTypes.IDM))) {
            drawableId = R.drawable.payu_icash
        } else if (pmtCode.equals(b.b(PaymentTypes.ITZC))) {
            drawableId = R.drawable.payu_itzcash
        } else if (pmtCode.equals(b.b(PaymentTypes.JIOM))) {
            drawableId = R.drawable.payu_jio_money
        } else if (pmtCode.equals(b.b(PaymentTypes.OLAM))) {
            drawableId = R.drawable.payu_ola_money
        } else if (pmtCode.equals(b.b(PaymentTypes.OXICASH))) {
            drawableId = R.drawable.payu_oxigen
        } else if (pmtCode.equals(b.b(PaymentTypes.PAYCASH))) {
            drawableId = R.drawable.payu_paycash
        } else if (pmtCode.equals(b.b(PaymentTypes.PAYTM)) || pmtCode.equals(b.b(PaymentTypes.PYTMENCC))) {
            drawableId = R.drawable.payu_paytm
        } else if (pmtCode.equals(b.b(PaymentTypes.PAYZ)) || pmtCode.equals(b.b(PaymentTypes.ZIPCASH))) {
            drawableId = R.drawable.payu_payzapp
        } else if (pmtCode.equals(b.b(PaymentTypes.PHONEPE)) || pmtCode.equals(b.b(PaymentTypes.PPINAPP)) || pmtCode.equals(b.b(PaymentTypes.PPINTENT)) || pmtCode.equals(b.b(PaymentTypes.PPSDKLES))) {
            drawableId = R.drawable.payu_phonepe
        } else if (pmtCode.equals(b.b(PaymentTypes.TEZ)) || pmtCode.equals("google_pay")) {
            drawableId = R.drawable.payu_google_pay
        } else if (pmtCode.equals(b.b(PaymentTypes.YESW))) {
            drawableId = R.drawable.payu_yespay
        } else if (pmtCode.equals("162b") || pmtCode.equals(b.b(PaymentTypes.KOTAK)) || pmtCode.equals(b.b(PaymentTypes.KKBKENCC)) || pmtCode.equals(b.b(PaymentTypes.KOTAKD))) {
            drawableId = R.drawable.payu_kotak
        } else if (pmtCode.equals(b.b(PaymentTypes.VISA))) {
            drawableId = R.drawable.payu_visa
        } else if (pmtCode.equals(b.b(PaymentTypes.DISCOVER))) {
            drawableId = R.drawable.payu_discover
        } else if (pmtCode.equals(b.b(PaymentTypes.MAST))) {
            drawableId = R.drawable.payu_master_card
        } else if (pmtCode.equals(b.b(PaymentTypes.MAES)) || pmtCode.equals(b.b(PaymentTypes.SMAE))) {
            drawableId = R.drawable.payu_maestro
        } else if (pmtCode.equals(b.b(PaymentTypes.JCB))) {
            drawableId = R.drawable.payu_jcb
        } else if (pmtCode.equals(b.b(PaymentTypes.RUPAY)) || pmtCode.equals(b.b(PaymentTypes.RUPAYCC))) {
            drawableId = R.drawable.payu_rupay
        } else if (pmtCode.equals(b.b(PaymentTypes.AMEX))) {
            drawableId = R.drawable.payu_amex
        } else if (pmtCode.equals(b.b(PaymentTypes.DINR))) {
            drawableId = R.drawable.payu_dinersclub
        } else if (pmtCode.equals(b.b(PaymentTypes.USFBENCC))) {
            drawableId = R.drawable.payu_ujjivan_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.AUBLENCC))) {
            drawableId = R.drawable.payu_au_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.ESFBENCC))) {
            drawableId = R.drawable.payu_equitas_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.JANANB)) || pmtCode.equals(b.b(PaymentTypes.JSFBENCC))) {
            drawableId = R.drawable.payu_jana_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.USD))) {
            drawableId = R.drawable.payu_usd
        } else if (pmtCode.equals(b.b(PaymentTypes.EUR))) {
            drawableId = R.drawable.payu_eur
        } else if (pmtCode.equals(b.b(PaymentTypes.JPY))) {
            drawableId = R.drawable.payu_jpy
        } else if (pmtCode.equals(b.b(PaymentTypes.GBP))) {
            drawableId = R.drawable.payu_gbp
        } else if (pmtCode.equals(b.b(PaymentTypes.CHF))) {
            drawableId = R.drawable.payu_chf
        } else if (pmtCode.equals(b.b(PaymentTypes.SEK))) {
            drawableId = R.drawable.payu_sek
        } else if (pmtCode.equals(b.b(PaymentTypes.DKK))) {
            drawableId = R.drawable.payu_dkk
        } else if (pmtCode.equals(b.b(PaymentTypes.NOK))) {
            drawableId = R.drawable.payu_nok
        } else if (pmtCode.equals(b.b(PaymentTypes.SGD))) {
            drawableId = R.drawable.payu_sgd
        } else if (pmtCode.equals(b.b(PaymentTypes.AUD))) {
            drawableId = R.drawable.payu_aud
        } else if (pmtCode.equals(b.b(PaymentTypes.CAD))) {
            drawableId = R.drawable.payu_cad
        } else if (pmtCode.equals(b.b(PaymentTypes.AED))) {
            drawableId = R.drawable.payu_aed
        } else if (pmtCode.equals(b.b(PaymentTypes.HKD))) {
            drawableId = R.drawable.payu_hkd
        } else if (pmtCode.equals(b.b(PaymentTypes.QAR))) {
            drawableId = R.drawable.payu_qar
        } else if (pmtCode.equals(b.b(PaymentTypes.SAR))) {
            drawableId = R.drawable.payu_sar
        } else if (pmtCode.equals(b.b(PaymentTypes.OMR))) {
            drawableId = R.drawable.payu_omr
        } else if (pmtCode.equals(b.b(PaymentTypes.ZAR))) {
            drawableId = R.drawable.payu_zar
        } else if (pmtCode.equals(b.b(PaymentTypes.MYR))) {
            drawableId = R.drawable.payu_myr
        } else if (pmtCode.equals(b.b(PaymentTypes.KWD))) {
            drawableId = R.drawable.payu_kwd
        } else if (pmtCode.equals(b.b(PaymentTypes.MUR))) {
            drawableId = R.drawable.payu_mur
        } else if (pmtCode.equals(b.b(PaymentTypes.LKR))) {
            drawableId = R.drawable.payu_lkr
        } else if (pmtCode.equals(b.b(PaymentTypes.KES))) {
            drawableId = R.drawable.payu_kes
        } else if (pmtCode.equals(b.b(PaymentTypes.NZD))) {
            drawableId = R.drawable.payu_nzd
        } else if (pmtCode.equals(b.b(PaymentTypes.THB))) {
            drawableId = R.drawable.payu_thb
        } else if (pmtCode.equals(b.b(PaymentTypes.BDT))) {
            drawableId = R.drawable.payu_bdt
        } else if (pmtCode.equals(b.b(PaymentTypes.CNY))) {
            drawableId = R.drawable.payu_cny
        } else if (pmtCode.equals(b.b(PaymentTypes.NPR))) {
            drawableId = R.drawable.payu_npr
        } else if (pmtCode.equals(b.b(PaymentTypes.BHD))) {
            drawableId = R.drawable.payu_bhd
        } else if (pmtCode.equals(b.b(PaymentTypes.INR))) {
            drawableId = R.drawable.payu_inr
        } else if (pmtCode.equals(b.b(PaymentTypes.BAJFIN))) {
            drawableId = R.drawable.payu_emi_bajaj_finserv
        } else if (pmtCode.equals(b.b(PaymentTypes.TWID))) {
            drawableId = R.drawable.payu_rewards_twid
        } else if (pmtCode.equals(b.b(PaymentTypes.BDBLENCC))) {
            drawableId = R.drawable.payu_bandhan_bank
        } else if (pmtCode.equals(b.b(PaymentTypes.SODEXO))) {
            drawableId = R.drawable.payu_sodexo
        } else if (pmtCode.equals(b.b(PaymentTypes.ZESTMONEY))) {
            drawableId = R.drawable.payu_emi_zest_money
        } else if (pmtCode.equals(b.b(PaymentTypes.SIMPL))) {
            drawableId = R.drawable.payu_simpl
        }
        // Uses the context captured at the top of the method. If the lookup returns null, the
        // result below still reaches the callback, with a null image.
        val drawable = AppCompatResources.getDrawable(context, drawableId)
        // A null drawable skips the conversion, so the callback gets ImageDetails with image null
        // rather than never being called.
        val bitmap = if (drawable == null) null else ErrorLogger.drawableToBitmap(drawable)
        // The result is always marked DrawableType.Bitmap, because every branch sends a drawable
        // through drawableToBitmap.
        callback.onBitmapReceived(pmtCode, ImageDetails(drawableType = DrawableType.Bitmap, image = bitmap))
    }

    /**
     * Blocks the calling thread on task.future.get() until the fetch ends, then calls the callback
     * with the URL as key. This path has no cache, no default image and no merging of duplicate
     * requests, so two calls with the same URL fetch twice.
     */
    fun getBitmapFromURL(imageUrl: String, callback: BitmapCallback) {
        val task = ImageFetchTask()
        // execute must run before future.get(), because the future is only filled by the task this
        // starts.
        task.execute(imageUrl)
        callback.onBitmapReceived(imageUrl, task.future.get())
    }

    /**
     * Resolves an image for a URL. When several callers ask for the same URL at once, only one
     * fetch runs. Cache entries are reused only if they are at least as new as updatedOn. If the
     * fetch fails, defaultDrawableId is used.
     */
    fun getBitmapFromURL(imageUrl: String?, updatedOn: Long, defaultDrawableId: Int, callback: BitmapCallback) {
        val context = _context
        // Both null and "" return at once with key "" and a default ImageDetails. Nothing is
        // registered or fetched.
        if (imageUrl == null || imageUrl.length == 0) {
            callback.onBitmapReceived("", ImageDetails())
        } else {
            //Get image details from cache/asset
            val details = ImageDetails(imageUrl, defaultDrawableId, updatedOn)
            // Registration happens under the lock on the registry map. The first caller for a URL
            // creates the list and gets true, so it does the fetch. Later callers only append to
            // the list and get false. For example, if A, B and C ask for the same URL while A's
            // fetch runs, B and C return at once, and all three callbacks run later on A's thread.
            val asyncFetch = synchronized(CallbackRegistry.callbacks) {
                var callbacks = CallbackRegistry.callbacks[details.imageUrl]
                val isFirst = callbacks == null
                if (callbacks == null) {
                    callbacks = ArrayList()
                }
                // The callback is added to the list before the block returns, so the caller that
                // does the work will call it too.
                callbacks.add(callback)
                // Putting the list back is needed only for a new list, but doing it every time is
                // harmless because the same list object is kept.
                CallbackRegistry.callbacks[details.imageUrl] = callbacks
                isFirst
            }
            // Callers that joined an existing entry skip everything below. Their callbacks are run
            // by the first caller.
            if (asyncFetch) {
                // Check memory
                val imageUrl = details.imageUrl
                val imageCache = ImageCache.cache

                // The cache is looked up by the URL string, and the entry is cast to
                // ImageDetails?.
                val cachedDetails = imageCache[imageUrl] as ImageDetails?
                if (cachedDetails != null && details.updatedOn!! <= cachedDetails.updatedOn!!) {
                    details.drawableType = cachedDetails.drawableType
                    details.image = cachedDetails.image
                } else {
                    // Get details by fetching
                    val task = ImageFetchTask()
                    task.execute(imageUrl)
                    // Blocks this thread until the fetch completes. While it waits, more callers
                    // for this URL can still join the registered list.
                    val taskDetails = task.future.get()
                    val fetchedImage = taskDetails?.image
                    // Uses the fallback only when a default id is present. If the fetch gives no
                    // image and there is no default id, the else branch runs and caches an entry
                    // with a null image.
                    if (fetchedImage == null && details.defaultDrawableId != null) {
                        // Image not fetched. Use default image
                        val defaultDrawable = AppCompatResources.getDrawable(context, details.defaultDrawableId!!)
                        if (defaultDrawable != null) {
                            details.image = ErrorLogger.drawableToBitmap(defaultDrawable)
                        } else {
                            // A missing fallback drawable leaves image null, and the callbacks
                            // still run.
                            details.image = null
                        }
                        // The fallback is always a bitmap, whatever type the failed fetch
                        // reported.
                        details.drawableType = DrawableType.Bitmap
                    } else {
                        // Keep the fetch result and cache it
                        details.image = fetchedImage
                        details.drawableType = taskDetails?.drawableType
                        // Stores the same details object that is used to build each callback's
                        // result, together with this request's updatedOn. Later requests compare
                        // their updatedOn against that value.
                        imageCache.put(imageUrl, details)
                    }
                }

                // Call back
                // The entry is removed before the callbacks run, so the next request for this URL
                // starts a fresh lookup instead of joining a finished one.
                val callbacks = synchronized(CallbackRegistry.callbacks) {
                    // The same lock used for registration guards the removal. A concurrent caller
                    // therefore either joins this list before it is taken, or starts a new entry
                    // and a new fetch.
                    CallbackRegistry.callbacks.remove(details.imageUrl)
                }
                // The list can be null only if something else has removed the entry, and in that
                // case no callback runs.
                if (callbacks != null) {
                    for (callbackItem in callbacks) {
                        // Callbacks run outside the lock and in the order they registered. Each
                        // gets a new ImageDetails holding only drawableType and image, so changing
                        // one copy's fields does not affect the others, although the image object
                        // itself is the same for all of them.
                        callbackItem.onBitmapReceived(details.imageUrl, ImageDetails(drawableType = details.drawableType, image = details.image))
                    }
                }
            }
        }
    }

    // Static members
    @Keep
    companion object {
        /**
         * Stays null until the first getInstance call and is never reset.
         */
        private var INSTANCE: AssetManager? = null

        /**
         * Synchronized, so two threads making the first call at the same time still create only
         * one instance. The first caller's Context is kept, and later calls ignore their context
         * argument.
         */
        @Synchronized
        fun getInstance(context: Context): AssetManager {
            if (INSTANCE == null) {
                INSTANCE = AssetManager(context)
            }
            return INSTANCE!!
        }
    }
}
