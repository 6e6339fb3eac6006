<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>用户</title></head>
<body>
<p>id: ${user.id}</p>
<p>name: <c:out value="${user.name}"/></p>
<p>account: <c:out value="${user.account}"/></p>
<p><a href="list">用户列表</a></p>
</body>
</html>
