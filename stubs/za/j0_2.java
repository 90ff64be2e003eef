// Stand-in for the HTTP library's response: its body and a builder that copies it.
package za;

import http.ResponseContent;

public final class j0_2 {
  public final ResponseContent h;

  public j0_2(ResponseContent body) {
    this.h = body;
  }

  public Builder d() {
    return new Builder(this);
  }

  public static final class Builder {
    private ResponseContent body;

    Builder(j0_2 response) {
      this.body = response.h;
    }

    public Builder setBody$okhttp(ResponseContent body) {
      this.body = body;
      return this;
    }

    public j0_2 a() {
      return new j0_2(body);
    }
  }
}
