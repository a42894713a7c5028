/*
 * Supplies the same fixed user name and password to JavaMail whenever a mail session asks for
 * authentication, whatever host or protocol is asking.
 */
package br.com.norsanix.commons.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class DefaultAuthenticator extends Authenticator{

    private PasswordAuthentication authentication;
    
    public DefaultAuthenticator(String userName,String password){
        authentication =  new PasswordAuthentication(userName, password);        
    }
    
    protected PasswordAuthentication getPasswordAuthentication (){
           return authentication;
    }

}
