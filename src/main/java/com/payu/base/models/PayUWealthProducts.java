/*
 * Holds the values of one wealth product, filled only through its Builder. The Builder constructor
 * takes seven values; amc code, scheme, folio, plan and option start as empty strings and can be
 * set through chained with* calls or setters. build then copies everything into a new
 * PayUWealthProducts. The product's fields are public and not final, so code holding a product can
 * still reassign them, and the getters return whatever the fields hold at that moment.
 */
package com.payu.base.models;

public final class PayUWealthProducts {

    public String mfInvestmentType;
    public String mfAmcCode;
    public String amount;
    public String scheme;
    public String mfPartner;
    public String folio;
    public String receipt;
    public String mfUserID;
    public String type;
    public String plan;
    public String mfMemberID;
    public String option;

    public final String getMfInvestmentType() {
        return this.mfInvestmentType;
    }

    public final String getMfAmcCode() {
        return this.mfAmcCode;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final String getMfPartner() {
        return this.mfPartner;
    }

    public final String getFolio() {
        return this.folio;
    }

    public final String getReceipt() {
        return this.receipt;
    }

    public final String getMfUserID() {
        return this.mfUserID;
    }

    public final String getType() {
        return this.type;
    }

    public final String getPlan() {
        return this.plan;
    }

    public final String getMfMemberID() {
        return this.mfMemberID;
    }

    public final String getOption() {
        return this.option;
    }

    /**
     * Copies all twelve builder values, so changing the builder with a setter afterwards leaves
     * this product unchanged.
     */
    public PayUWealthProducts(Builder builder) {
        // These empty-string defaults are overwritten by the copies below, so they never survive.
        // For example, a Builder created with a null amount yields a product whose getAmount
        // returns null, not an empty string.
        this.mfInvestmentType = "";
        this.mfAmcCode = "";
        this.amount = "";
        this.scheme = "";
        this.mfPartner = "";
        this.folio = "";
        this.receipt = "";
        this.mfUserID = "";
        this.type = "";
        this.plan = "";
        this.mfMemberID = "";
        this.option = "";
        this.mfInvestmentType = builder.getMfInvestmentType();
        this.mfAmcCode = builder.getMfAmcCode();
        this.amount = builder.getAmount();
        this.scheme = builder.getScheme();
        this.mfPartner = builder.getMfPartner();
        this.folio = builder.getFolio();
        this.receipt = builder.getReceipt();
        this.mfUserID = builder.getMfUserID();
        this.type = builder.getType();
        this.plan = builder.getPlan();
        this.mfMemberID = builder.getMfMemberID();
        this.option = builder.getOption();
    }

    /**
     * Only the five optional fields have with* methods that return this for chaining. The seven
     * constructor values can be changed afterwards only through their void setters or by writing
     * the public field.
     */
    public final static class Builder {
        public String type;
        public String amount;
        public String receipt;
        public String mfMemberID;
        public String mfUserID;
        public String mfPartner;
        public String mfInvestmentType;
        public String mfAmcCode;
        public String scheme;
        public String folio;
        public String plan;
        public String option;

        public final String getMfInvestmentType() {
            return this.mfInvestmentType;
        }

        public final void setMfInvestmentType(String mfInvestmentType) {
            this.mfInvestmentType = mfInvestmentType;
        }

        public final String getMfAmcCode() {
            return this.mfAmcCode;
        }

        public final void setMfAmcCode(String mfAmcCode) {
            this.mfAmcCode = mfAmcCode;
        }

        public final String getAmount() {
            return this.amount;
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final String getScheme() {
            return this.scheme;
        }

        public final void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public final String getMfPartner() {
            return this.mfPartner;
        }

        public final void setMfPartner(String mfPartner) {
            this.mfPartner = mfPartner;
        }

        public final String getFolio() {
            return this.folio;
        }

        public final void setFolio(String folio) {
            this.folio = folio;
        }

        public final String getReceipt() {
            return this.receipt;
        }

        public final void setReceipt(String receipt) {
            this.receipt = receipt;
        }

        public final String getMfUserID() {
            return this.mfUserID;
        }

        public final void setMfUserID(String mfUserID) {
            this.mfUserID = mfUserID;
        }

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final String getPlan() {
            return this.plan;
        }

        public final void setPlan(String plan) {
            this.plan = plan;
        }

        public final String getMfMemberID() {
            return this.mfMemberID;
        }

        public final void setMfMemberID(String mfMemberID) {
            this.mfMemberID = mfMemberID;
        }

        public final String getOption() {
            return this.option;
        }

        public final void setOption(String option) {
            this.option = option;
        }

        public final Builder withMfAmcCode(String mfAmcCode) {
            this.setMfAmcCode(mfAmcCode);
            return this;
        }

        /**
         * Example: new Builder(t, a, r, m, u, p, i).withScheme(s).build() gives a product whose
         * scheme is s, while its amc code, folio, plan and option stay empty strings.
         */
        public final Builder withScheme(String scheme) {
            this.setScheme(scheme);
            return this;
        }

        public final Builder withFolio(String folio) {
            this.setFolio(folio);
            return this;
        }

        public final Builder withPlan(String plan) {
            this.setPlan(plan);
            return this;
        }

        public final Builder withOption(String option) {
            this.setOption(option);
            return this;
        }

        /**
         * Each call returns a fresh product from the current values, so one builder can be reused:
         * build, change the folio, and build again to get two products that differ only in folio.
         */
        public final PayUWealthProducts build() {
            return new PayUWealthProducts(this);
        }

        /**
         * The seven String parameters come in the order type, amount, receipt, member ID, user ID,
         * partner, investment type. That differs from the product's field order, so swapped
         * arguments still compile. None of them is checked for null or empty.
         */
        public Builder(String type, String amount, String receipt, String mfMemberID, String mfUserID, String mfPartner, String mfInvestmentType) {
            // The optional fields start as empty strings, so a product built without any with*
            // call holds null for them only if a setter was given null.
            this.mfAmcCode = "";
            this.scheme = "";
            this.folio = "";
            this.plan = "";
            this.option = "";
            this.type = type;
            this.amount = amount;
            this.receipt = receipt;
            this.mfMemberID = mfMemberID;
            this.mfUserID = mfUserID;
            this.mfPartner = mfPartner;
            this.mfInvestmentType = mfInvestmentType;
        }
    }
}
