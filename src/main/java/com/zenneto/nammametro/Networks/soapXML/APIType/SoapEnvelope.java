/*
 * Holds what a SOAP call needs: separate Persister instances for the header and the body, an
 * AuthHeader with empty credentials, and a service URL computed once per instance by
 * AppUtils.serverUrl.
 */
package com.zenneto.nammametro.Networks.soapXML.APIType;

import com.zenneto.nammametro.Networks.soapXML.basePackage.AuthHeader;
import com.zenneto.nammametro.Utils.AppUtils;

import org.simpleframework.xml.core.Persister;

public class SoapEnvelope
{
    public Persister headerSerializer = new Persister(), bodySerializer = new Persister();

    public AuthHeader authHeader = new AuthHeader();

    public String serviceUrl = AppUtils.serverUrl("http://api.example");

    public SoapEnvelope() throws Exception {
         super();
    }
}
